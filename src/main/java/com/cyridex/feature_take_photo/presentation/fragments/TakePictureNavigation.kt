/*
 * Builds the camera screen's navigation. TakePictureFragmentArgs reads the batch Uri back out of
 * the fragment's argument Bundle, and TakePictureFragmentDirections turns each exit from the
 * screen into a NavDirections. Actions without arguments use ActionOnlyNavDirections, and those
 * with one string argument wrap a Bundle in the private Directions class. The tutorial and result
 * actions hand their values to action classes imported from the takepicture package.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_detection_core.domain.models.Category
import takepicture.OpenObjectDetectionFeatureAction
import takepicture.OpenTutorialFragmentAction

/** The camera screen's argument: the batch that new pictures go to, if any. */
data class TakePictureFragmentArgs(val batchUri: Uri? = null) : NavArgs {
    /**
     * The key "batchUri" must match the one the sender puts in the Bundle; a missing key gives a
     * null batchUri.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TakePictureFragmentArgs(bundle.getParcelable("batchUri"))
    }
}

/** The camera screen's navigation actions (feature_take_picture_navigation_graph). */
object TakePictureFragmentDirections {
    private class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun openTutorial(tutorialType: TutorialType): NavDirections = OpenTutorialFragmentAction(tutorialType)

    fun openPermissionDeclinedFragment(requiredPermission: String): NavDirections =
        Directions(R.id.openPermissionDeclinedFragment, bundleOf("requiredPermission" to requiredPermission))

    fun openDisableMultiCountDialog(): NavDirections = ActionOnlyNavDirections(R.id.openDisableMultiCountDialog)

    fun openExitMultiCountDialog(): NavDirections = ActionOnlyNavDirections(R.id.openExitMultiCountDialog)

    fun openMultiCountMaxLimitDialog(text: String): NavDirections =
        Directions(R.id.openMultiCountMaxLimitDialog, bundleOf("text" to text))

    fun toCategoryResult(batchUri: Uri?, category: Category, isMultiCount: Boolean, imageUris: Array<Uri>): NavDirections =
        OpenObjectDetectionFeatureAction(batchUri, category, isMultiCount, imageUris)
}
