/*
 * Reducer that replaces the item list with the given items, so the selection flags come from the
 * list the caller built.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

class SetSelectedItems(private val items: List<ContentItemState>) : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        return viewState.copy(items = items)
    }

}
