/*
 * Receives folder-and-content pairs, sorts the items through the view model, and writes the sorted
 * items and the current folder into the screen state.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.domain.models.ContentItem
import kotlinx.coroutines.flow.FlowCollector
import content.ContentList

class ContentCollector(private val viewModel: MainScreenViewModel) :
        FlowCollector<Pair<ContentItem.FolderItem?, ContentList>> {
    override suspend fun emit(value: Pair<ContentItem.FolderItem?, ContentList>) {
        val (folderItem, contentItems) = value
        // With a folder open, only that folder's items are shown; with no folder, the full content
        // list is used.
        val itemsToSort = folderItem?.items ?: contentItems.items
        val sortedItems = viewModel.sortItems(itemsToSort)
        viewModel.updateState {
            it.copy(
                items = sortedItems,
                currentFolder = folderItem
            )
        }
    }
}
