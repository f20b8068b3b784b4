/*
 * Declares content operations over Uris and batch items: building Uris, loading, indexing and
 * filtering item lists, and checking string values. It also converts a Uri to a BatchItem, saves a
 * Bitmap to a Uri, and exposes flows for observing items and uploads.
 */
package app.media3;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyridex.feature_main_screen.domain.models.ContentItem.BatchItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.SubscribedSharedFlow;

import uh.e_2;

public interface ContentRepository {
    Uri appendPath(Uri uri, String str);

    Uri buildUri(Uri uri, String str);

    List loadItems(Uri uri, String str);

    Integer indexOfUri(List list, Uri uri);

    Boolean isDuplicate(String value);

    Boolean exists(String value);

    SubscribedSharedFlow observeItems();

    ArrayList filterItems(ArrayList items);

    Boolean isSupported(String value);

    BatchItem toContentItem(Uri uri);

    Uri saveBitmap(Uri uri, Bitmap bitmap);

    e_2 uploadItems(List list);

    e_2 observeItem(BatchItem batchItem);
}
