/*
 * Contract: a suspend call that removes a single batch item and returns nothing.
 */
package app.main.callbacks

import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Suspending removal of one batch item, resuming with Unit.
 */
interface ItemRemover {
    suspend fun remove(item: ContentItem.BatchItem)
}
