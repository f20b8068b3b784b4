/*
 * Reducer that replaces the item list with the given one and keeps the other fields;
 * searchItemsSteps passes sorted search results.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

class SetItems(private val items: List<ContentItemState>) : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(items = items)
    }
}
