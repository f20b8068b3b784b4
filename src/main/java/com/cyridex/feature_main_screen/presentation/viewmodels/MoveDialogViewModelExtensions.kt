/*
 * Rebuilds the move dialog's destination list on each folder emission, and moves the selected
 * items to the first selected folder, then dismisses with the moved count.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel.MoveDialogAction.MoveDialogActionDismiss
import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel.MoveDialogViewState
import app.mainscreen.state.DestinationItemState

internal suspend fun MoveDialogViewModel.observeFolders() {
	getFoldersUseCase.fetch().collect { folders ->
		updateState {
			val input = viewState.value
			// The first flag marks the folder matching firstSelectedUri; the second marks every
			// other folder, but only while a selection exists.
			val items = folders.map { folder ->
				DestinationItemState(
					folder,
					input.firstSelectedUri == folder.uri,
					input.hasSelection && (input.firstSelectedUri != folder.uri),
				)
			}

			// The root entry has no folder and goes last; with no selection both of its flags are
			// false.
			val rootFolder = DestinationItemState(
				null,
				input.hasSelection && input.isFirstSelectedDisabled,
				input.hasSelection && !input.isFirstSelectedDisabled,
			)

			MoveDialogViewState(items + listOf(rootFolder))
		}
	}
}

internal suspend fun MoveDialogViewModel.moveSelectedItems() {
	analyticsAdapter.logEvent("fm_move_tap")
	val updated = moveContentItemsUseCase.process(
		uris = selectedUris,
		folderUri = viewState.value.firstSelectedUri,
	)
	if (updated > 0) {
		analyticsAdapter.logEvent("fm_move_done")
	}
	sendAction(MoveDialogActionDismiss(updated))
}
