package app.main.callbacks

import android.graphics.Bitmap
import android.net.Uri

/**
 * Suspending save of a bitmap made from the image at source, resuming with the Uri written.
 */
interface BitmapUriSaver {
    suspend fun save(source: Uri, bitmap: Bitmap): Uri?
}
