/*
 * Reducer that returns the view state with inProgress cleared and all other fields unchanged.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel.ViewState

internal object HideProgress : (ViewState) -> ViewState {
	override fun invoke(prev: ViewState): ViewState {
		return prev.copy(inProgress = false)
	}
}
