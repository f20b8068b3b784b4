package app.content

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Content repository for the item at a Uri that can be set and cleared; loadContent deletes that
 * item and clears the Uri.
 */
interface ContentSource<T : ContentItem?> : ContentRepository<T> {
    fun clearContentUri()

    suspend fun loadContent()

    fun setContentUri(uri: Uri)
}
