/*
 * Contract: a suspend copy between two non-null Uris that returns nothing.
 */
package app.main.callbacks

import android.net.Uri

/**
 * Suspending copy from the source Uri to the target Uri, resuming with Unit.
 */
interface UriPairCopier {
    suspend fun copy(from: Uri, to: Uri)
}
