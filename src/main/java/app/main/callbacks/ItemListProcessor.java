package app.main.callbacks;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending pass over a raw List of items.
 */
public interface ItemListProcessor {
    Object process(List items, Continuation continuation);
}
