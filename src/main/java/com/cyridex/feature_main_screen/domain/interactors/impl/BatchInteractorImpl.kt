/*
 * Keeps one batch of images in a state flow and edits it in place. createContentItem builds the
 * batch, either by resolving an existing batch uri and replacing its images or by making a new one
 * with a default name, a uri under the current folder and the current time. hasContent renames the
 * held batch, removeContent writes its images out, and observeContent streams it. Until
 * createContentItem has run, the rename and the write find no batch and do nothing.
 */
package com.cyridex.feature_main_screen.domain.interactors.impl

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.BatchContent
import com.cyridex.feature_main_screen.domain.models.BatchImageItem
import com.cyridex.feature_main_screen.domain.models.ContentItem
import app.content.ContentItemRepository
import app.content.ContentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import provider.CurrentTimeProvider
import app.main.callbacks.ItemRemover
import app.main.callbacks.TextProvider
import app.main.callbacks.UriBatchSaver
import app.main.callbacks.UriItemResolver
import app.main.callbacks.UriNameWriter

class BatchInteractorImpl(
    private val getBatchUseCase: UriItemResolver,
    private val getDefaultImageNameUseCase: TextProvider,
    private val getNewBatchUriUseCase: UriNameWriter,
    private val saveBatchUseCase: ItemRemover,
    private val addImagesToBatchUseCase: UriBatchSaver,
    private val currentFolderInteractor: ContentSource<ContentItem.FolderItem>,
    private val currentTimeProvider: CurrentTimeProvider,
) : ContentItemRepository {

    /**
     * Holds the batch being edited; null until getBatch runs, and hasContent (the rename) and
     * removeContent (the save) then do nothing with it.
     */
    private val contentState: MutableStateFlow<ContentItem.BatchItem?> = MutableStateFlow(null)


    /**
     * Derives a new uri under the current folder from the name, so a rename also changes the
     * batch's uri; returns true even when no batch is held.
     */
    override suspend fun hasContent(name: String): Boolean {
        contentState.value?.let {
            val uri = getBatchUri(name)
            contentState.value = it.copy(batchUri = uri, batchName = name)
        }
        return true
    }

    override suspend fun createContentItem(
        batchUri: Uri?,
        imagesUri: List<Uri>,
        objectCount: List<Int>,
    ): ContentItem.BatchItem {
        // imagesUri and objectCount are paired by index, so objectCount needs at least as many
        // entries as imagesUri or mapIndexed throws; for [a, b] and [3, 0] the items are (a, 3)
        // and (b, 0).
        return if (batchUri != null) {
            getBatchUseCase.resolve(batchUri)?.copy(
                batchContent = BatchContent(
                    batchItems = imagesUri.mapIndexed { index, uri ->
                        BatchImageItem(
                            imageUri = uri,
                            objectsCount = objectCount[index]
                        )
                    }
                )
            )?.also {
                contentState.value = it
            }
        } else {
            null
        } ?: run {
            // Reached when batchUri is null or resolves to null, so a fresh batch replaces a
            // missing one instead of failing.
            val batchName = getDefaultImageNameUseCase()
            val batchUri = getBatchUri(batchName)
            val currentTime = currentTimeProvider.timeMillis
            ContentItem.BatchItem(
                batchUri = batchUri,
                batchName = batchName,
                batchCreationDate = currentTime,
                batchContent = BatchContent(
                    batchItems = imagesUri.mapIndexed { index, uri ->
                        BatchImageItem(
                            imageUri = uri,
                            objectsCount = objectCount[index]
                        )
                    }
                )
            ).also {
                contentState.value = it
            }
        }
    }

    /**
     * The elvis branch runs whenever the left chain yields null, as with a null uri; with a uri
     * but no held batch, nothing is written.
     */
    override suspend fun removeContent(uri: Uri?) {
        // Without a target uri or a current batch, the current batch is saved on its own
        uri?.let { targetUri ->
            contentState.value?.let { contentItem ->
                addImagesToBatchUseCase.save(
                    targetUri,
                    contentItem.batchContent.batchItems.map { it.imageUri },
                    contentItem.batchContent.batchItems.map { it.objectsCount },
                )
            }
        } ?: contentState.value?.let {
            saveBatchUseCase.remove(it)
        }
    }

    override suspend fun observeContent(): Flow<ContentItem.BatchItem> {
        // Collectors get nothing until a batch is held, then the latest batch and each later
        // change.
        return contentState.filterNotNull()
    }

    /**
     * first() suspends until the folder source emits; a null folder gives a null rootUri.
     */
    private suspend fun getBatchUri(batchName: String): Uri {
        return getNewBatchUriUseCase.write(
            rootUri = currentFolderInteractor.observeContent().first()?.uri,
            name = batchName,
        )
    }
}
