/*
 * Turns the repository's content stream into a stream that holds only folders.
 */
package com.cyridex.feature_main_screen.domain.usecases.impl

import com.cyridex.feature_main_screen.domain.models.ContentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ContentRepository
import app.main.callbacks.ItemsProvider

internal class GetFoldersUseCaseImpl(

    private val contentRepository: ContentRepository

) : ItemsProvider {

    override suspend fun fetch(): Flow<List<ContentItem.FolderItem>> {

        // Each emission is filtered again, and top-level images and batches are dropped; items
        // nested inside folders stay in them.
        return contentRepository.getContent().map { contentList ->

            contentList.items.filterIsInstance<ContentItem.FolderItem>()
        }
    }
}
