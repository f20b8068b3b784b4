package com.cyridex.feature_main_screen.domain.interactors.impl

import android.net.Uri
import app.content.ContentSource
import app.main.callbacks.ItemListProcessor
import app.main.callbacks.ResultProvider
import app.main.callbacks.UriRenamer
import com.cyridex.feature_main_screen.domain.models.ContentItem
import content.ContentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of a [ContentSource] that manages the state of a single, currently selected item.
 *
 * This interactor holds the `Uri` of an active item and provides functionality to rename or delete it.
 *
 * @param T The specific type of the [ContentItem] this interactor manages.
 * @param getContentUseCase A provider for the list of all content.
 * @param renameContentItemUseCase A provider that renames a `Uri` and returns the new one.
 * @param deleteContentItemsUseCase A processor that deletes a list of content items.
 */
class CurrentItemInteractorImpl<T : ContentItem?>(
    private val getContentUseCase: ResultProvider,
    private val renameContentItemUseCase: UriRenamer,
    private val deleteContentItemsUseCase: ItemListProcessor,
) : ContentSource<T> {

    /**
     * Null means no item is selected; getItem then emits null rather than staying silent.
     */
    private val currentUri = MutableStateFlow<Uri?>(null)

    override fun setContentUri(uri: Uri) {
        currentUri.value = uri
    }

    override fun clearContentUri() {
        currentUri.value = null
    }

    override suspend fun hasContent(name: String): Boolean {
        val oldUri = currentUri.value ?: return false

        // When the rename fails, the selection keeps the old Uri and false is returned.
        val newUri = renameContentItemUseCase.rename(oldUri, name) ?: return false
        // The selection follows the renamed item, so getItem collectors look up the new Uri from
        // then on.
        currentUri.value = newUri

        return true
    }

    /**
     * Deletes the current item and resets the shared `Uri` to null.
     */
    override suspend fun loadContent() {
        // Delete the item matching the current Uri, if any, then clear the selection.
        val uri = currentUri.value
        getContentUseCase.fetch().first().find(uri)?.let {
            deleteContentItemsUseCase.process(listOf(it))
        }
        // The selection is cleared even when no item matched or nothing was deleted.
        clearContentUri()
    }

    /**
     * Gets a flow that emits the full item object corresponding to the current `Uri`.
     * It combines the current `Uri` with the list of all content to find the matching item.
     *
     * @return A `Flow` that emits the current content item or `null`.
     */
    override suspend fun observeContent(): Flow<T?> = currentUri
        .combine(getContentUseCase.fetch()) { uri, list -> uri to list }
        .flatMapConcat { (uri, list) ->
            if (uri == null) {
                // This null is emitted again whenever the content list changes while nothing is
                // selected.
                flowOf(null)
            } else {
                // A null uri emits null, but a uri with no matching item (or an item of another
                // type) emits nothing at all, because filterNotNull drops it.
                flowOf(list.find(uri) as? T).filterNotNull()
            }
        }

    /** The item at [uri]: at the top level or inside a top-level folder. */
    private fun ContentList.find(uri: Uri?): ContentItem? =
        (items + items.filterIsInstance<ContentItem.FolderItem>().flatMap { it.items }).find { it.uri == uri }

}
