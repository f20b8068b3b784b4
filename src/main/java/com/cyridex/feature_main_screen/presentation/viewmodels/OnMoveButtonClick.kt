/*
 * Asks the view to show the move dialog for the URIs selected in the current screen state.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.onMoveButtonClick(viewModel: MainScreenViewModel) {
    viewModel.sendAction(
        MainScreenViewModel.ViewAction.ShowMoveDialog(
            urisToMove = viewModel.viewState.value.selectedUris,
        ),
    )
}
