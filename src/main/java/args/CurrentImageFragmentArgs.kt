/*
 * Navigation argument holder that rebuilds the viewed image's Uri from a Bundle.
 */
package args

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

/** The image viewer's argument: the image's uri (written by NavigateToImageAction). */
data class CurrentImageFragmentArgs(val uri: Uri) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CurrentImageFragmentArgs {
            // The loader is set before reading so the parcelled Uri can be unparcelled.
            bundle.classLoader = CurrentImageFragmentArgs::class.java.classLoader
            // A missing value, a null value and a value that is not a Uri all end in the same
            // exception.
            @Suppress("DEPRECATION")
            val uri = bundle.get("uri") as? Uri
                ?: throw IllegalArgumentException("Required argument \"uri\" is missing or null")
            return CurrentImageFragmentArgs(uri)
        }
    }
}
