/*
 * Fragment-result listener for the dialog that removes the multi-count images. It reads the answer
 * under the request key it was called with.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.app.Activity
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.countthis.count.things.counting.template.counter.R
import androidx.fragment.app.clearFragmentResult

/**
 * On confirmation, navigates to the camera screen; the stored result is cleared on both paths.
 */
class RemoveImagesMultiCountResultListener(private val value: DetectionFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Navigation errors are printed rather than thrown, so clearing the result still runs.
        fun gotoCamera(navId: Int) {
            val navController = value.findNavController()
            // The camera screen is reached with an empty argument bundle.
            val args = Bundle()
            try {
                navController.navigate(navId, args, null)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        // Only RESULT_OK triggers navigation; anything else just clears the result.
        if (bundle.get(requestKey) == Activity.RESULT_OK) {
            // popToCameraScreen is passed where navigate takes an id; NavController accepts an
            // action id there as well as a destination id.
            gotoCamera(R.id.popToCameraScreen)
            // The clear uses a fixed key, which must equal the key the dialog set its result under
            // to have any effect.
            value.clearFragmentResult("RemoveImagesMultiCountDialog")
        } else {
            value.clearFragmentResult("RemoveImagesMultiCountDialog")
        }
    }

}
