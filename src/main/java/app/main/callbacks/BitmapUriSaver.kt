/*
 * Contract: writes a bitmap for a source Uri and returns the written Uri, or null.
 */
package app.main.callbacks

import android.graphics.Bitmap
import android.net.Uri

/**
 * Suspending save of a bitmap into a folder, resuming with the Uri written.
 */
interface BitmapUriSaver {
    suspend fun save(source: Uri, bitmap: Bitmap): Uri?
}
