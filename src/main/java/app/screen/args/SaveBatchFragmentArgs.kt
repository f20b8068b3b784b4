/*
 * Carries four navigation arguments for a batch-saving screen and rebuilds them from a Bundle.
 * fromBundle reads imageUris, objectsCounts and mode as required non-null values, throwing
 * IllegalArgumentException when one is missing or null. batchUri is optional. equals, hashCode and
 * toString are overridden because the data-class defaults treat the array fields by identity.
 */
package app.screen.args

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SaveBatchFragmentArgs(
    val batchUri: Uri?,
    val mode: String,
    val objectsCounts: IntArray,
    val imageUris: Array<Uri>
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveBatchFragmentArgs {
            // The class loader must be set before any getter runs so the Uri parcelables can be
            // recreated.
            bundle.classLoader = SaveBatchFragmentArgs::class.java.classLoader

            val imageUris: Array<Uri>?
            if (bundle.containsKey("imageUris")) {
                // Every element is cast to Uri; an element of another type throws
                // ClassCastException instead of being skipped.
                imageUris = bundle.getParcelableArray("imageUris")?.map { it as Uri }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"imageUris\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imageUris\" is missing and does not have an android:defaultValue")
            }
            val objectsCounts: IntArray?
            if (bundle.containsKey("objectsCounts")) {
                // getIntArray returns null both for a stored null and for a value of another type,
                // and either case throws here.
                objectsCounts = bundle.getIntArray("objectsCounts")
                    ?: throw IllegalArgumentException("Argument \"objectsCounts\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"objectsCounts\" is missing and does not have an android:defaultValue")
            }
            val mode: String?
            if (bundle.containsKey("mode")) {
                mode = bundle.getString("mode")
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val batchUri: Uri?
            if (bundle.containsKey("batchUri")) {
                // Uri implements Parcelable, so this check passes and the value is read with get
                // and cast to Uri.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) || Serializable::class.java.isAssignableFrom(
                        Uri::class.java
                    )
                ) {
                    // A key stored with a null value gives a null batchUri rather than an error.
                    batchUri = bundle.get("batchUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // batchUri is the only argument that may be left out; an absent key yields null.
                batchUri = null
            }

            return SaveBatchFragmentArgs(batchUri, mode, objectsCounts, imageUris)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SaveBatchFragmentArgs

        // Arrays are compared by reference here
        if (imageUris != other.imageUris) return false
        // objectsCounts is compared by reference as well, so equal contents in separate arrays are
        // unequal.
        if (objectsCounts != other.objectsCounts) return false
        if (mode != other.mode) return false
        return batchUri == other.batchUri
    }

    override fun hashCode(): Int {
        // Mixes the field hashes with multiplier 31. With both arrays empty, each contentHashCode
        // is 1, so the result is 31*1+1 = 32 before mode is added.
        var result = imageUris.contentHashCode()
        result = 31 * result + objectsCounts.contentHashCode()
        result = 31 * result + mode.hashCode()
        // A null batchUri contributes 0.
        result = 31 * result + (batchUri?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints array elements, not array identities.
     */
    override fun toString(): String =
        "SaveBatchFragmentArgs(imageUris=${imageUris.contentToString()}, objectsCounts=${objectsCounts.contentToString()}, mode=$mode, batchUri=$batchUri)"
}
