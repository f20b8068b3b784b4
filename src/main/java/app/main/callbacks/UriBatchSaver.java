package app.main.callbacks;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Suspending save of a batch: one call writes every name with its matching content under the
 * folder Uri, the result coming through the continuation.
 */
public interface UriBatchSaver {
    Object save(Uri folderUri, ArrayList names, ArrayList contents, Continuation continuation);
}
