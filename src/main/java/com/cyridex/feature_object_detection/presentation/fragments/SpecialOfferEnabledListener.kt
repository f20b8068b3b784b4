/*
 * Callback that calls the fragment view model's onSpecialOfferAction with true.
 */
package com.cyridex.feature_object_detection.presentation.fragments

internal class SpecialOfferEnabledListener(
    private val fragment: DetectionFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onSpecialOfferAction(true)
    }
}
