/*
 * Runs screen entry in a fixed order: initial state update, config load, FAB tooltip, dialogs,
 * then content loading unless the screen is already in search mode.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import androidx.lifecycle.viewModelScope

internal suspend fun MainScreenViewModel.screenEnteredSteps() {
    this@screenEnteredSteps.updateState(ScreenEnteredUpdate)

    loadConfig()

    // When the FAB has not been used, the tooltip is shown and the no-media dialog is also sent.
    if (checkFabUsedUseCase()) {
        updateState(HideFabTooltip)
    } else {
        updateState(ShowFabTooltip)
        this@screenEnteredSteps.sendAction(MainScreenViewModel.ViewAction.ShowNoMediaDialog)
    }

    if (checkAutoShowCountWithUsDialogUseCase()) {
        sendAction(MainScreenViewModel.ViewAction.ShowShareDialog)
    }
    if (viewState.value.inSearchMode.not()) {
        loadContent()
    }
    // The survey check runs only if the new-feature check fails, so at most one of these two
    // dialogs is sent.
    if (checkShowNewFeatureMultiCountDialogUseCase(viewModelScope)) {
        sendAction(MainScreenViewModel.ViewAction.ShowNewFeatureDialog)
    } else if (checkShowSurveyDialogUseCase(viewModelScope)) {
        sendAction(MainScreenViewModel.ViewAction.ShowSurveyDialog)
    }
}
