package app.mainscreen.state

import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * One row of the main screen's list: the item, whether it is selected, and whether it can be
 * selected (selection mode is on).
 */
data class ContentItemState(
    @JvmField val item: ContentItem,
    @JvmField val selected: Boolean = false,
    @JvmField val selectable: Boolean = false,
)
