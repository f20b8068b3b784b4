/*
 * Stateful repository: the Uri set here persists between calls. Only loading suspends; setting and
 * clearing the Uri do not.
 */
package app.content

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Content repository whose data comes from a Uri that can be set, cleared and then loaded.
 */
interface ContentSource<T : ContentItem?> : ContentRepository<T> {
    fun clearContentUri()

    suspend fun loadContent()

    fun setContentUri(uri: Uri)
}
