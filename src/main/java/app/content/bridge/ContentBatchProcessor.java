/*
 * Adapts ContentRepository to the ListSaver callback: save forwards the untyped list unchanged to
 * saveTempImages and returns whatever that call returns, with no wrapping or conversion.
 */
package app.content.bridge;

import app.main.callbacks.ListSaver;

import repository.ContentRepository;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ContentBatchProcessor implements ListSaver {
    public final ContentRepository contentRepository;

    public ContentBatchProcessor(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public Object save(List list, Continuation continuation) {
        return this.contentRepository.saveTempImages(list);
    }

}
