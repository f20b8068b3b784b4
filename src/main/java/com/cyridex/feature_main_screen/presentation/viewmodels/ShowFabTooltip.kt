/*
 * Shows the FAB tooltip; screenEnteredSteps applies it when checkFabUsedUseCase returns false.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

object ShowFabTooltip : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(fabTooltipVisible = true)
    }
}
