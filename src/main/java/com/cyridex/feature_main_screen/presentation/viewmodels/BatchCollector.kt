/*
 * Feeds each value from the current-batch flow into CurrentBatchViewModel. A null value sends
 * ShowErrorAction and leaves the state unchanged. A batch replaces the one in state and keeps the
 * current pager position.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel.Action
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel.CurrentBatchViewState
import kotlinx.coroutines.flow.FlowCollector

internal class BatchCollector(
    private val viewModel: CurrentBatchViewModel,
) : FlowCollector<ContentItem.BatchItem?> {

    override suspend fun emit(value: ContentItem.BatchItem?) {
        if (value == null) {
            viewModel.sendAction(
                Action.ShowErrorAction,
            )
            return
        }

        viewModel.updateState { state ->
            CurrentBatchViewState(
                batch = value,
                currentPosition = state.currentPosition,
            )
        }
    }

}
