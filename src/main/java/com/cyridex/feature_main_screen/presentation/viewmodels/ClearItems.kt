/*
 * Empties the item list and keeps the other view-state fields; searchItemsSteps applies it when
 * the query is blank.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

object ClearItems : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(items = emptyList())
    }

}
