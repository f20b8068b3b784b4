/*
 * Adapts ContentRepository to ListUriProcessor: process passes the list and the target Uri, in
 * that order, to moveItems and returns its result; no item in the list is checked here.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import app.main.callbacks.ListUriProcessor;

import repository.ContentRepository;

import java.util.List;

public final class ContentListImporter implements ListUriProcessor {
    public final ContentRepository contentRepository;

    public ContentListImporter(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object process(List list, Uri uri, Continuation continuation){
        return this.contentRepository.moveItems(list, uri);
    }
}
