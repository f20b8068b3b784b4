/*
 * Splits items into files-and-batches and folders, sorts each group with the mode's comparator,
 * and joins them with files before folders.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.models.SortMode
import app.mainscreen.state.ContentItemState

internal fun sortItems(
	mode: SortMode,
	items: List<ContentItemState>,
): List<ContentItemState> {
	val folderItems = items.filter { it.item is ContentItem.FolderItem }
	// Any item type besides these three falls in neither list and is dropped.
	val filesItems = items.filter { it.item is ContentItem.BatchItem || it.item is ContentItem.ImageItem }
	// Sorted files and batches come first, sorted folders after them
	return when (mode) {
		// sortedWith is stable, so equal keys keep their input order.
		SortMode.DATE -> {
			filesItems.sortedWith(DateDescendingComparatorCopy()) +
				folderItems.sortedWith(DateDescendingComparator())
		}
		SortMode.NAME -> {
			filesItems.sortedWith(NameAscendingComparatorCopy()) +
				folderItems.sortedWith(NameAscendingComparator())
		}
	}
}
