/*
 * Contract: renames the item at a Uri and returns a new Uri that may be null.
 */
package app.main.callbacks

import android.net.Uri

/**
 * Suspending rename that resumes with the Uri of the renamed item.
 */
interface UriRenamer {
    suspend fun rename(uri: Uri, name: String): Uri?
}
