/*
 * Feeds each non-null emitted parameters value to the fragment's view model; null emissions are
 * skipped.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import kotlinx.coroutines.flow.FlowCollector
import model.DetectionParameters

class PageScrolledCollector(private val value: DetectionFragment) : FlowCollector<DetectionParameters?> {
    override suspend fun emit(value: DetectionParameters?) {
        value?: return
        // this.value is the fragment, because the emit parameter shadows the field.
        this.value.viewModel.updateImageParameters(value)
    }

}
