package app.content.bridge;

import android.net.Uri;

import app.main.callbacks.UriLabelWriter;

import repository.ContentRepository;

/**
 * Copies the content at a Uri under the given name through the repository for the UriLabelWriter
 * callback.
 */
public final class ContentUriCopier implements UriLabelWriter {

    public final ContentRepository contentRepository;

    public ContentUriCopier(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object write(Uri uri, String name, xh.c continuation) {
        // The continuation is ignored, and the repository's result is returned directly.
        return this.contentRepository.copy(uri, name);
    }
}
