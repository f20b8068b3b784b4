/*
 * Waits 500 milliseconds, then applies RateDialogShownReducer, which clears showRateDialog.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import kotlinx.coroutines.delay

internal class RateDialogShownCoroutine(
    private val viewModel: DetectionViewModel
) {

    suspend operator fun invoke() {
        delay(500)
        viewModel.updateState(RateDialogShownReducer)
    }
}
