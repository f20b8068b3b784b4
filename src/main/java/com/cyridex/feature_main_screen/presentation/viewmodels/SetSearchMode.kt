/*
 * Reducer that toggles search mode, logs a search-tap event only when entering it, and empties the
 * item list in both directions.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.analytics.event.AnalyticsEvent

class SetSearchMode(private val searchMode: Boolean, private val model: MainScreenViewModel) : (MainScreenViewModel.ViewState) -> MainScreenViewModel.ViewState {

    override fun invoke(viewState: MainScreenViewModel.ViewState): MainScreenViewModel.ViewState {
        if (searchMode) {
            model.analyticsAdapter.track(
                AnalyticsEvent(
                    name = "fm_search_tap",
                ).addHasCurrentFolder(viewState.hasCurrentFolder),
            )
        }

        // Items are cleared on entry and on exit, so the list stays empty until new content
        // arrives.
        return viewState.copy(inSearchMode = searchMode, items = emptyList())
    }
}
