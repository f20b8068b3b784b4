/*
 * Lets fragment code hand a DetectionView to the view model. The view model draws and saves each
 * image with it, then opens the final count screen.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import com.cyridex.lib_count_detection_view.DetectionView

/**
 * Suspends until the view model has finished rendering into the given view.
 */
suspend fun renderDetectionView(fragment:DetectionFragment,detectionView: DetectionView):Unit{
    fragment.viewModel.renderDetectionView(detectionView)
}
