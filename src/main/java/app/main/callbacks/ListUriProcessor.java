package app.main.callbacks;

import android.net.Uri;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending step that takes a list of Uris together with one further Uri.
 */
public interface ListUriProcessor {
    Object process(List uris, Uri uri, Continuation continuation);
}
