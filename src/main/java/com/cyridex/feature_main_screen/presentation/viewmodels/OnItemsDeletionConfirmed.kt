/*
 * Deletes the currently selected items on the IO dispatcher, then logs the event; if deletion
 * throws, nothing is logged.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.onItemsDeletionConfirmed(viewModel: MainScreenViewModel) {
    withContext(viewModel.ioDispatcher) {
        viewModel.deleteItemsUseCase.process(viewModel.viewState.value.selectedItems)
    }

    viewModel.analyticsAdapter.logEvent("fm_delete_done")
}
