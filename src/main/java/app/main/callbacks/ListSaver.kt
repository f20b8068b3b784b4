/*
 * Contract: saves bitmaps given as name–bitmap pairs and returns the resulting image items.
 */
package app.main.callbacks

import android.graphics.Bitmap
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Suspending save of a whole raw ArrayList in one call.
 */
interface ListSaver {
    suspend fun save(images: List<Pair<String, Bitmap>>): List<ContentItem.ImageItem>
}
