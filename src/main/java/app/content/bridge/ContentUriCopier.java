/*
 * Adapts ContentRepository to UriLabelWriter: invoke forwards the uri and name to searchItems and
 * returns whatever that search yields, with no checks or conversion here.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import app.main.callbacks.UriLabelWriter;

import repository.ContentRepository;

public final class ContentUriCopier implements UriLabelWriter {

    public final ContentRepository contentRepository;

    public ContentUriCopier(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object invoke(Uri uri, String name, Continuation continuation) {
        return this.contentRepository.searchItems(uri, name);
    }
}
