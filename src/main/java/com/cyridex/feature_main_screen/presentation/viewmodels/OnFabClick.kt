/*
 * Handles the plus button: records its use, logs an analytics event, then starts the
 * picture-taking flow.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onFabClick(viewModel: MainScreenViewModel) {
    viewModel.saveFabUsedUseCase()
    viewModel.analyticsAdapter.logEvent("Plus_button_tap")
    viewModel.startTakePictureFlow()
}
