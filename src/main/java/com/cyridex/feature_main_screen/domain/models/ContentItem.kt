/*
 * Models the three kinds of stored content (single images, batches and folders) as a sealed
 * hierarchy, so any `when` over them must handle all three. Each subclass keeps its own prefixed
 * constructor fields and exposes them through the shared uri, name and creationDate getters.
 * Folders hold further ContentItem lists, which makes a tree that collectContents walks
 * depth-first.
 */
package com.cyridex.feature_main_screen.domain.models

import android.net.Uri
import androidx.annotation.Keep

@Keep
sealed class ContentItem {

    abstract val uri: Uri
    abstract val name: String
    abstract val creationDate: Long

    data class ImageItem(

        val imageUri: Uri,
        val imageName: String,
        val imageCreationDate: Long,

    ) : ContentItem() {

        /**
         * Each override infers its type from the getter, which only forwards to the constructor
         * field.
         */
        override val uri; get() = imageUri
        override val name; get() = imageName
        override val creationDate; get() = imageCreationDate

        /**
         * Replaces the data-class default so the label reads "Image" rather than the class name.
         */
        override fun toString(): String {

            return "Image(imageUri=$imageUri, imageName=$imageName, imageCreationDate=$imageCreationDate)"
        }
    }

    data class BatchItem(

        val batchUri: Uri,
        val batchName: String,
        val batchCreationDate: Long,
        @JvmField val batchContent: BatchContent

    ) : ContentItem() {

        override val uri; get() = batchUri
        override val name; get() = batchName
        override val creationDate; get() = batchCreationDate

        override fun toString(): String {

            return "Batch(batchUri=$batchUri, batchName=$batchName, batchCreationDate=$batchCreationDate, batchContent=$batchContent)"
        }
    }

    data class FolderItem(

        val folderUri: Uri,
        val folderName: String,
        val folderCreationDate: Long,
        @JvmField val items: List<ContentItem>

    ) : ContentItem() {

        override val uri; get() = folderUri
        override val name; get() = folderName
        override val creationDate; get() = folderCreationDate

        // Gathers image URIs and batch contents from this folder and all nested folders.
        fun collectContents(): Pair<List<Uri>, List<BatchContent>> {

            val images = mutableListOf<Uri>()
            val batches = mutableListOf<BatchContent>()

            items.forEach { item ->

                when (item) {
                    is FolderItem -> {

                        // Recursion goes as deep as the folders nest, and each subfolder's results
                        // are appended in item order.
                        val (subImages, subBatches) = item.collectContents()

                        images += subImages
                        batches += subBatches
                    }

                    is BatchItem -> {

                        // A batch is kept whole, so its images are not added to the images list.
                        batches += item.batchContent
                    }

                    is ImageItem -> {

                        images += item.imageUri
                    }
                }
            }

            // Example: items [image A, folder [batch B, image C]] yield images [A, C] and batches
            // [B].
            return images to batches
        }

        override fun toString(): String {

            // Printing items calls each child's toString, so nested folders print recursively.
            return "Folder(folderUri=$folderUri, folderName=$folderName, folderCreationDate=$folderCreationDate, items=$items)"
        }
    }
}
