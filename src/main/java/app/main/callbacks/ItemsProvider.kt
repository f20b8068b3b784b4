/*
 * Contract: a suspend call returning a flow that emits whole lists of folder items.
 */
package app.main.callbacks

import com.cyridex.feature_main_screen.domain.models.ContentItem
import kotlinx.coroutines.flow.Flow

/**
 * Suspending fetch of folder items, the list wrapped in b_2.
 */
interface ItemsProvider {
    suspend fun fetch(): Flow<List<ContentItem.FolderItem>>
}
