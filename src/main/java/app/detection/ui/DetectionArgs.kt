/*
 * Navigation arguments of the detection screen, written to and read from a Bundle under four fixed
 * keys. They can also be rebuilt from a SavedStateHandle, whose entries are copied into a Bundle
 * first, so both read paths share fromBundle's rules.
 */
package app.detection.ui

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cyridex.lib_detection_core.domain.models.Category

/** The detection screen's arguments, as takepicture/OpenObjectDetectionFeatureAction writes them. */
class DetectionArgs(
    val imageUris: Array<Uri>,
    val category: Category,
    val batchUri: Uri?,
    val isMultiCountModeEnabled: Boolean,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelableArray("imageUris", imageUris)
        putSerializable("category", category)
        putParcelable("batchUri", batchUri)
        putBoolean("isMultiCountModeEnabled", isMultiCountModeEnabled)
    }

    companion object {
        /**
         * A missing image array becomes empty, a missing batchUri becomes null and a missing flag
         * reads false. A missing category makes the non-null cast throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DetectionArgs(
            BundleCompat.getParcelableArray(bundle, "imageUris", Uri::class.java).orEmpty().map { it as Uri }.toTypedArray(),
            bundle.getSerializable("category") as Category,
            BundleCompat.getParcelable(bundle, "batchUri", Uri::class.java),
            bundle.getBoolean("isMultiCountModeEnabled"),
        )

        fun fromSavedStateHandle(handle: SavedStateHandle) = fromBundle(Bundle().apply {
            // Each entry is copied according to its runtime type. Null values and other types are
            // skipped, and every array element must be a Uri or the cast throws.
            handle.keys().forEach { key ->
                when (val value = handle.get<Any?>(key)) {
                    is Array<*> -> putParcelableArray(key, value.map { it as Uri }.toTypedArray())
                    is Category -> putSerializable(key, value)
                    is Uri -> putParcelable(key, value)
                    is Boolean -> putBoolean(key, value)
                }
            }
        })
    }
}
