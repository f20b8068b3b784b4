package app.content;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import kotlin.coroutines.Continuation;

/**
 * Read side shared by all content repositories: check for an item and observe the stream of items.
 */
public interface ContentRepository<T extends ContentItem> {
    Object hasContent(String str, Continuation<? super Boolean> continuation);

    Object observeContent(Continuation<? super qk.b_2<? extends T>> continuation);
}
