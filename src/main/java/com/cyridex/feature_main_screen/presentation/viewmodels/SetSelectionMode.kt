/*
 * Reducer that switches selection mode: logs a select-tap event only when turning it on, resets
 * each item's selectable and selected flags, and mirrors the mode in isSelectionActive.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.analytics.event.AnalyticsEvent

class SetSelectionMode(private val selectionMode: Boolean, private val model: MainScreenViewModel) : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        if (selectionMode) {
            model.analyticsAdapter.track(
                AnalyticsEvent(
                    name = "fm_select_tap",
                ).addHasCurrentFolder(viewState.hasCurrentFolder),
            )
        }

        // Each item's selectable flag follows the mode, so turning it off makes every item
        // unselectable and unselected.
        val updatedItems = viewState.items.map { it.copy(selectable = selectionMode, selected = it.selected && selectionMode) }
        // Turning the mode on keeps earlier selected flags, so an item with selected=true stays
        // selected.
        return viewState.copy(items = updatedItems, isSelectionActive = selectionMode)
    }
}
