package com.cyridex.feature_object_detection.presentation.fragments

/**
 * A failed platform rate flow is reported and still counts as shown.
 */
class DetectionFragmentOnAction4(private val fragment: DetectionFragment):(Exception) -> Unit{
    override fun invoke(exception: Exception) {
        ql.a_2.a.c(exception)
        fragment.viewModel.onRateDialogShown()
    }
}
