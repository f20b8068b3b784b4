/*
 * Restores the saved view and sort modes into the screen state, reading each stored value as an
 * enum ordinal.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.models.SortMode
import com.cyridex.feature_main_screen.presentation.models.ViewMode
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadConfig(viewModel: MainScreenViewModel) {
    // An index outside an enum, such as -1, gives null and skips the whole update, so neither mode
    // changes if either stored value is invalid.
    ViewMode.values().getOrNull(viewModel.loadViewModeUseCase())?.let { savedViewMode ->
        SortMode.values().getOrNull(viewModel.loadSortModeUseCase())?.let { savedSortMode ->
            viewModel.updateState {
                it.copy(
                    sortMode = savedSortMode,
                    viewMode = savedViewMode,
                )
            }
        }
    }
}
