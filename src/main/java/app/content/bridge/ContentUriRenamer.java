/*
 * Adapts ContentRepository to UriNameWriter: write passes uri and name to getJsonFileUri and
 * returns that result directly, so the repository alone decides what comes back.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import app.main.callbacks.UriNameWriter;

import repository.ContentRepository;

public final class ContentUriRenamer implements UriNameWriter {

    public final ContentRepository contentRepository;

    public ContentUriRenamer(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object write(Uri uri, String name, Continuation continuation) {
        return this.contentRepository.getJsonFileUri(uri, name);
    }

}
