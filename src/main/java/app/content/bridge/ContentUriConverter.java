package app.content.bridge;

import android.net.Uri;

import app.main.callbacks.UriRenamer;

import repository.ContentRepository;

/**
 * Converts the content at a Uri under a new name through the repository and yields the resulting
 * Uri.
 */
public final class ContentUriConverter implements UriRenamer {

    public final ContentRepository contentRepository;

    public ContentUriConverter(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object invoke(Uri uri, String name, xh.c<? super Uri> continuation){
        // The continuation is not passed on, and the repository result is returned directly.
        return this.contentRepository.convert(uri, name);
    }

}
