/*
 * Callback that calls the fragment view model's onSpecialOfferAction with false.
 */
package com.cyridex.feature_object_detection.presentation.fragments

internal class SpecialOfferDisabledListener(
    private val fragment: DetectionFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.onSpecialOfferAction(false)
    }
}
