/*
 * Carries an ImageSelected action to the fragment as a Runnable, so the fragment call happens when
 * the runnable runs, not when it is created.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.view.View
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel

/**
 * Runs posted to the pager; the page index comes from the action.
 */
class ImageSelectedRunnable(
    private val viewPager: View,
    private val action: DetectionViewModel.ViewAction.ImageSelected,
    private val fragment: DetectionFragment
    ):Runnable{
    /**
     * Shows the selected page and hands its parameters to the view model.
     */
    override fun run() {
        // Only action.position is passed on.
        fragment.provideImageParams(
            page = action.position,
        )
    }
}
