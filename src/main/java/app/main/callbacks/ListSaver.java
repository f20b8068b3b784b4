package app.main.callbacks;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Suspending save of a whole raw ArrayList in one call.
 */
public interface ListSaver {
    Object save(ArrayList items, Continuation continuation);
}
