/*
 * Forwards each non-null parameters emission to the fragment's view model and drops null
 * emissions.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector
import model.DetectionParameters

class ImageParamsCollector(private val fragment : DetectionFragment) : FlowCollector<DetectionParameters?> {
    override suspend fun emit(it: DetectionParameters?) {
        it?.let {fragment.viewModel.onImageParamsChanged(it) }
    }
}
