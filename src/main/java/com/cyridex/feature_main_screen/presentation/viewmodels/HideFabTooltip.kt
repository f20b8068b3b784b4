/*
 * Hides the FAB tooltip; screenEnteredSteps applies it when checkFabUsedUseCase returns true.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

object HideFabTooltip : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(fabTooltipVisible = false)
    }
}
