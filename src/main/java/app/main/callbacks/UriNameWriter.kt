/*
 * Contract: from an optional root Uri and a name, yields a non-null Uri.
 */
package app.main.callbacks

import android.net.Uri

/**
 * Suspending write of a name against a Uri.
 */
interface UriNameWriter {
    suspend fun write(rootUri: Uri?, name: String): Uri
}
