/*
 * Forwards each changed detection box, with its index, to the fragment view model's
 * updateDetectionBox.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import com.cyridex.lib_count_detection_view.model.DetectionBox

internal class DetectionBoxChangedListener(
    private val fragment: DetectionFragment,
) : Function2<Int, DetectionBox, Unit> {
    override fun invoke(index: Int, box: DetectionBox) {
        fragment.viewModel.updateDetectionBox(index, box)
    }
}
