package content

import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * The top level of the library: its folders, images and batches.
 */
data class ContentList(@JvmField val items: List<ContentItem> = emptyList())
