/*
 * Gathers the URIs to delete for a list of content items and removes them with one repository call
 * per nesting level, so the items inside a folder go in a call made before the folder's own.
 */
package com.cyridex.feature_main_screen.domain.usecases.impl

import app.main.callbacks.ItemListProcessor
import com.cyridex.feature_main_screen.domain.models.ContentItem
import repository.ContentRepository

internal class DeleteContentItemsUseCaseImpl(
    private val contentRepository: ContentRepository,
) : ItemListProcessor {
    override suspend fun process(items: List<ContentItem>) {
        val allItemUris = items.flatMap { item ->
            when (item) {
                is ContentItem.FolderItem -> {
                    // Folder contents are deleted recursively before the folder itself
                    process(item.items)
                    listOf(item.uri)
                }

                is ContentItem.ImageItem -> listOf(item.uri)

                is ContentItem.BatchItem -> item.batchContent.batchItems.map { it.imageUri } + item.uri
            }
        }
        contentRepository.deleteItems(allItemUris)
    }
}
