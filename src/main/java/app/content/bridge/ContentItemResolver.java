/*
 * Adapts ContentRepository to UriItemResolver: resolve turns a Uri into a batch item by returning
 * the result of getJsonItem for that Uri, so any parsing or failure handling lies in the
 * repository.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import app.main.callbacks.UriItemResolver;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import repository.ContentRepository;

public final class ContentItemResolver implements UriItemResolver {
    public final ContentRepository contentRepository;

    public ContentItemResolver(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object resolve(Uri uri, Continuation<? super ContentItem.BatchItem> continuation) {
        return this.contentRepository.getJsonItem(uri);
    }

}
