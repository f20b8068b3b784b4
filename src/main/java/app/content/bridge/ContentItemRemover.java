/*
 * Adapts the ItemRemover callback to ContentRepository.saveContent, passing the batch item
 * straight through.
 */
package app.content.bridge;

import app.main.callbacks.ItemRemover;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import repository.ContentRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentItemRemover implements ItemRemover {

    public final ContentRepository contentRepository;

    public ContentItemRemover(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    @Override
    public final Object remove(ContentItem.BatchItem item, Continuation<? super Unit> continuation) {
        Object result = this.contentRepository.saveContent(item);
        // Follows the coroutine convention: the suspension marker is passed back so the caller
        // waits, and any other result is replaced by Unit, since the callback promises no value.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

}
