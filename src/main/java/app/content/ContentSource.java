package app.content;

import android.net.Uri;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Content repository whose data comes from a Uri that can be set, cleared and then loaded.
 */
public interface ContentSource<T extends ContentItem> extends ContentRepository<T> {
    Unit clearContentUri();

    Object loadContent(Continuation<? super Unit> continuation);

    Unit setContentUri(Uri uri);
}
