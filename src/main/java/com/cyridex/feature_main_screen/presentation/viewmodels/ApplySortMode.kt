/*
 * Reducer for a chosen sort mode: logs a sort-tap analytics event carrying the mode and whether a
 * current folder is set, then stores the mode with an already sorted list.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import app.mainscreen.state.ContentItemState
import com.cyridex.feature_main_screen.presentation.models.SortMode

class ApplySortMode(
    private val model: MainScreenViewModel,
    private val mode: SortMode,
    private val list: List<ContentItemState>,
) :
    (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        model.analyticsAdapter.track(
            AnalyticsEvent(
                name = "fm_sort_tap",
            ).apply {
              addProperty(
                "type",
                when (mode) {
                    SortMode.NAME -> "name"
                    SortMode.DATE -> "date"
                },
              )
            }.addHasCurrentFolder(viewState.hasCurrentFolder),
        )
        return viewState.copy(items = list, sortMode = mode)
    }
}
