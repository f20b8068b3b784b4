package com.cyridex.feature_main_screen.data.impl

import com.cyridex.feature_main_screen.domain.models.ContentItem
import java.util.Locale

/**
 * Matches image and batch items whose name equals the query, ignoring case
 */
internal class ImageNameFreeCheck(private val query: String) : (ContentItem) -> Boolean {
    /**
     * Only image and batch items can match; every other item type returns false.
     */
    override fun invoke(item: ContentItem): Boolean {
        return when (item) {
            is ContentItem.ImageItem,
            is ContentItem.BatchItem -> item.name.lowercase(Locale.ROOT) == query.lowercase(
                Locale.ROOT
            )

            else -> false
        }
    }
}
