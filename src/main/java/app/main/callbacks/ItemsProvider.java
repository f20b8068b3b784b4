package app.main.callbacks;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import java.util.List;

import kotlin.coroutines.Continuation;

import qk.b_2;

/**
 * Suspending fetch of folder items, the list wrapped in b_2.
 */
public interface ItemsProvider {
    Object fetch(Continuation<? super b_2<? extends List<ContentItem.FolderItem>>> continuation);
}
