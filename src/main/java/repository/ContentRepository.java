package repository;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import content.ContentList;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * The library's file store: folders, images and batches under the app's files, searched, named,
 * moved, deleted and observed.
 */
public interface ContentRepository {
    List<ContentItem> searchItems(Uri uri, String query);

    Unit deleteItems(List<? extends Uri> items);

    /** True when no image or batch at the top level has the name. */
    Boolean checkImageNameFree(String name);

    Uri saveBitmap(Uri uri, Bitmap bitmap);

    /** True when no top-level folder has the name. */
    Boolean isNameUnused(String name);

    Flow<ContentList> getContent();

    Unit saveContent(ContentItem.BatchItem batchItem);

    Uri renameItem(Uri uri, String newName);

    Uri getJsonFileUri(Uri uri, String datasetName);

    ContentItem.BatchItem getJsonItem(Uri uri);

    Integer moveItems(List<? extends Uri> items, Uri destination);

    Boolean createFolder(String name);

    List<ContentItem.ImageItem> saveTempImages(List<? extends Pair<String, Bitmap>> images);
}
