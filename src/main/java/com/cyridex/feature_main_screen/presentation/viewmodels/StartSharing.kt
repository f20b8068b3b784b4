/*
 * Marks sharing as in progress and copies every other view-state field unchanged.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

object StartSharing : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(sharingInProgress = true)
    }

}
