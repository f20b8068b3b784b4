/*
 * Reads the navigation arguments of two destinations from a Bundle by their key names.
 */
package takepicture

import android.os.Bundle
import androidx.navigation.NavArgs

/** MultiCountMaxLimitDialog's argument: the text it shows. */
data class MultiCountMaxLimitDialogArgs(val text: String) : NavArgs {
    companion object {
        /**
         * A missing "text" string makes requireNotNull throw IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MultiCountMaxLimitDialogArgs(requireNotNull(bundle.getString("text")))
    }
}

/** PermissionDeclinedFragment's argument: the permission the user declined. */
data class PermissionDeclinedFragmentArgs(val requiredPermission: String) : NavArgs {
    companion object {
        /**
         * This is static for Java callers. A missing "requiredPermission" string throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PermissionDeclinedFragmentArgs(requireNotNull(bundle.getString("requiredPermission")))
    }
}
