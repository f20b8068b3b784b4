package app.main.callbacks;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Suspending rename that resumes with the Uri of the renamed item.
 */
public interface UriRenamer {
    Object rename(Uri uri, String name, Continuation<? super Uri> continuation);
}
