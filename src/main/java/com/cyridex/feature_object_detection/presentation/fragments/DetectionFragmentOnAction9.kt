package com.cyridex.feature_object_detection.presentation.fragments

import android.view.View
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel

/**
 * Runs posted to the pager; the page index comes from the action.
 */
class DetectionFragmentOnAction9(
    private val viewPager: View,
    private val action: DetectionViewModel.ViewAction.ImageSelected,
    private val fragment: DetectionFragment
    ):Runnable{
    /**
     * Only a SaveImageFragment reacts; for any other fragment this does nothing.
     */
    override fun run() {
        (fragment as? SaveImageFragment)?.onViewPagerImageSelected(
            page = action.position,
        )
    }
}
