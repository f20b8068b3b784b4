package app.main.callbacks;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Suspending write of a label against a Uri.
 */
public interface UriLabelWriter {
    Object write(Uri uri, String label, Continuation continuation);
}
