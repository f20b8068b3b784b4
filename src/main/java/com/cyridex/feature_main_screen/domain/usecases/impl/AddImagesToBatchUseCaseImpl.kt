/*
 * Appends new images, with their sizes, to the batch stored under a folder URI by reading it,
 * extending its item list and saving the copy back.
 */
package com.cyridex.feature_main_screen.domain.usecases.impl

import android.net.Uri
import app.main.callbacks.UriBatchSaver
import com.cyridex.feature_main_screen.domain.models.BatchImageItem
import repository.ContentRepository

internal class AddImagesToBatchUseCaseImpl(
    private val contentRepository: ContentRepository,
) : UriBatchSaver {
    override suspend fun save(
        folderUri: Uri,
        imageUris: List<Uri>,
        imageSizes: List<Int>,
    ) {
        // Pairs each URI with the size at the same index; a shorter imageSizes list throws.
        val batchItems = imageUris.mapIndexed { index, imageUri ->
            BatchImageItem(
                imageUri,
                imageSizes[index],
            )
        }
        val batch = contentRepository.getJsonItem(folderUri)
        // No batch for the folder means nothing is saved.
        if (batch != null) {
            // New images are placed after the ones already in the batch
            val updated = batch.copy(
                batchContent = batch.batchContent.copy(
                    batchItems = batch.batchContent.batchItems + batchItems,
                ),
            )
            contentRepository.saveContent(updated)
        }
    }
}
