/*
 * Generic read contract in which both the item type and every emitted value may be null, so
 * observers must handle null.
 */
package app.content

import com.cyridex.feature_main_screen.domain.models.ContentItem
import kotlinx.coroutines.flow.Flow

/**
 * Read side shared by all content repositories: check for an item and observe the stream of items.
 */
interface ContentRepository<T : ContentItem?> {
    suspend fun hasContent(name: String): Boolean

    suspend fun observeContent(): Flow<T?>
}
