/*
 * Adds write operations for batch items to the read-only repository: building an item from Uris
 * and counts, and removing an item by a Uri that may be null.
 */
package app.content

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Repository of batch content items that can also create and remove items by Uri.
 */
interface ContentItemRepository : ContentRepository<ContentItem.BatchItem> {
    /**
     * Builds a batch item from a main Uri plus parallel lists of Uris and integers. The item is
     * delivered through the continuation.
     */
    suspend fun createContentItem(uri: Uri?, imageUris: List<Uri>, objectsCounts: List<Int>): ContentItem.BatchItem

    suspend fun removeContent(uri: Uri?)
}
