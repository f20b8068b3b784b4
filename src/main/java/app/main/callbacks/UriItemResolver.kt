/*
 * Contract: a suspend lookup from one Uri to a batch item, which may be null.
 */
package app.main.callbacks

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Suspending lookup that turns a Uri into a ContentItem.BatchItem.
 */
interface UriItemResolver {
    suspend fun resolve(uri: Uri): ContentItem.BatchItem?
}
