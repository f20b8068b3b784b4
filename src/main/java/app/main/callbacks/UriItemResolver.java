package app.main.callbacks;

import android.net.Uri;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import kotlin.coroutines.Continuation;

/**
 * Suspending lookup that turns a Uri into a ContentItem.BatchItem.
 */
public interface UriItemResolver {
    Object resolve(Uri uri, Continuation<? super ContentItem.BatchItem> continuation);
}
