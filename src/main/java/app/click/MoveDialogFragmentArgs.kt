/*
 * Holds a dialog's navigation argument, an array of URIs read from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null.
 */
package app.click

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class MoveDialogFragmentArgs(val itemsToMove: Array<Uri>) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoveDialogFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel Uri objects.
            bundle.classLoader = MoveDialogFragmentArgs::class.java.classLoader

            val itemsToMove: Array<Uri>?
            if (bundle.containsKey("itemsToMove")) {
                // Each stored Parcelable is cast to Uri, so any other element type throws
                // ClassCastException.
                itemsToMove = bundle.getParcelableArray("itemsToMove")?.map { it as Uri }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"itemsToMove\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"itemsToMove\" is missing and does not have an android:defaultValue")
            }

            return MoveDialogFragmentArgs(itemsToMove)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MoveDialogFragmentArgs

        // Arrays are compared by reference here
        return itemsToMove == other.itemsToMove
    }

    override fun hashCode(): Int {
        // A content hash still agrees with reference equality, because one array always gives one
        // hash.
        return itemsToMove.contentHashCode()
    }

}
