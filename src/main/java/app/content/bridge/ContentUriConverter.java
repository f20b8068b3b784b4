/*
 * Adapts ContentRepository to UriRenamer: rename gives the item at uri the new name through
 * renameItem and returns that call's result, which the continuation types as a Uri.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import app.main.callbacks.UriRenamer;

import repository.ContentRepository;

public final class ContentUriConverter implements UriRenamer {

    public final ContentRepository contentRepository;

    public ContentUriConverter(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object rename(Uri uri, String name, Continuation<? super Uri> continuation){
        return this.contentRepository.renameItem(uri, name);
    }

}
