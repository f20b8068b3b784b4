package app.main.callbacks;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending copy from the source Uri to the target Uri, resuming with Unit.
 */
public interface UriPairCopier {
    Object copy(Uri source, Uri target, Continuation<? super Unit> continuation);
}
