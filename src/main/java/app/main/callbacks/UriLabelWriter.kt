/*
 * Contract callable as a function: takes an optional Uri and a label and returns content items.
 */
package app.main.callbacks

import android.net.Uri
import com.cyridex.feature_main_screen.domain.models.ContentItem

/**
 * Suspending write of a label against a Uri.
 */
interface UriLabelWriter {
    suspend operator fun invoke(uri: Uri?, label: String): List<ContentItem>
}
