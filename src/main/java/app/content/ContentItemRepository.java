package app.content;

import android.net.Uri;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Repository of batch content items that can also create and remove items by Uri.
 */
public interface ContentItemRepository extends ContentRepository<ContentItem.BatchItem> {
    /**
     * Builds a batch item from a main Uri plus parallel lists of Uris and integers. The item is
     * delivered through the continuation.
     */
    Object createContentItem(Uri uri, List<? extends Uri> list, List<Integer> list2, Continuation<? super ContentItem.BatchItem> continuation);

    Object removeContent(Uri uri, Continuation<? super Unit> continuation);
}
