/*
 * Removes one image from a stored batch by loading it, rebuilding its content without that image,
 * and saving it back.
 */
package com.cyridex.feature_main_screen.domain.usecases.impl

import android.net.Uri
import repository.ContentRepository
import app.main.callbacks.UriPairCopier

internal class RemoveImageFromBatchUseCaseImpl(

    private val contentRepository: ContentRepository

) : UriPairCopier {

    override suspend fun copy(uri: Uri, imageUri: Uri) {

        // If nothing is found for uri, nothing is saved. The filter drops every entry with a
        // matching image URI, and when none match, the unchanged batch is still saved.
        contentRepository.getJsonItem(uri)?.let { batch ->

            val imagesList = batch.batchContent.batchItems.filter { batchItem ->

                batchItem.imageUri != imageUri
            }

            // copy keeps every other field of the batch.
            val newBatch = batch.copy(

                batchContent = batch.batchContent.copy(

                    batchItems = imagesList
                )
            )

            contentRepository.saveContent(newBatch)
        }
    }
}
