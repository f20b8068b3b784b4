package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel.MainScreenViewState

internal object HideProgress : (MainScreenViewState) -> MainScreenViewState {
	override fun invoke(prev: MainScreenViewState): MainScreenViewState {
		// Clears the progress flag and leaves the rest of the state untouched.
		return prev.copy(inProgress = false)
	}
}
