/*
 * Contract: processes image Uris with an optional folder Uri and returns an Int.
 */
package app.main.callbacks

import android.net.Uri

/**
 * Suspending step that takes a list of Uris together with one further Uri.
 */
interface ListUriProcessor {
    suspend fun process(uris: List<Uri>, folderUri: Uri?): Int
}
