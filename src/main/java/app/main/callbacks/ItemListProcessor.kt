/*
 * Contract: a suspend call that consumes a list of content items and returns nothing.
 */
package app.main.callbacks

import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Suspending pass over a raw List of items.
 */
interface ItemListProcessor {
    suspend fun process(items: List<ContentItem>)
}
