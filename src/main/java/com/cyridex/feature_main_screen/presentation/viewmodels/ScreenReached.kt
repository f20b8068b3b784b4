/*
 * Records through the use case that the main screen has been reached.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.reportScreenReached(viewModel: MainScreenViewModel) {
    viewModel.saveMainScreenReachedUseCase()
}
