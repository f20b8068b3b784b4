/*
 * Reducer that swaps in a fixed destination list, building a new move dialog state from items
 * alone.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel.MoveDialogViewState
import app.mainscreen.state.DestinationItemState

internal class ReplaceItemsState(
	private val items: List<DestinationItemState>,
) : (MoveDialogViewState) -> MoveDialogViewState {

	override fun invoke(currentState: MoveDialogViewState): MoveDialogViewState {
		// currentState is ignored.
		return MoveDialogViewState(items)
	}
}
