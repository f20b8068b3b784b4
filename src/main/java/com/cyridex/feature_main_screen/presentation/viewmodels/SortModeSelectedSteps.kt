/*
 * Saves the chosen mode as its ordinal, sorts the current items, and hands both to ApplySortMode.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.models.SortMode

internal suspend fun MainScreenViewModel.sortModeSelectedSteps(mode: SortMode) {
    // The mode is stored by ordinal, so reordering the SortMode constants changes what saved
    // values mean.
    saveSortModeUseCase(mode.ordinal)
    val sorted = sorted(mode, this@sortModeSelectedSteps.viewState.value.items)
    this@sortModeSelectedSteps.updateState(
        ApplySortMode(
            this@sortModeSelectedSteps,
            mode,
            sorted,
        ),
    )
}
