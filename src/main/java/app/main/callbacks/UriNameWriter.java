package app.main.callbacks;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Suspending write of a name against a Uri.
 */
public interface UriNameWriter {
    Object write(Uri uri, String name, Continuation continuation);
}
