/*
 * Contract: takes one folder Uri, a list of image Uris and a separate list of Int sizes, and
 * returns nothing.
 */
package app.main.callbacks

import android.net.Uri

/**
 * Suspending save of a batch: one call writes every name with its matching content under the
 * folder Uri, the result coming through the continuation.
 */
interface UriBatchSaver {
    suspend fun save(folderUri: Uri, imageUris: List<Uri>, imageSizes: List<Int>)
}
