package app.main.callbacks;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending removal of one batch item, resuming with Unit.
 */
public interface ItemRemover {
    Object remove(ContentItem.BatchItem item, Continuation<? super Unit> continuation);
}
