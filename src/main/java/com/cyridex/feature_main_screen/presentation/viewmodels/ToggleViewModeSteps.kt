/*
 * Only saves the view mode's ordinal; no view state is updated here.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.models.ViewMode

internal suspend fun MainScreenViewModel.toggleViewModeSteps(mode: ViewMode) {
    saveViewModeUseCase(mode.ordinal)
}
