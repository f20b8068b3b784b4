package com.cyridex.feature_main_screen.presentation.viewmodels

// Clears the left-screen flag and the progress of an earlier share once the screen is shown again
internal object ScreenEnteredUpdate : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {
    /**
     * Leaves every other state field unchanged.
     */
    override fun invoke(state: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState =
        state.copy(isScreenLeft = false, inProgress = false, sharingInProgress = false)
}
