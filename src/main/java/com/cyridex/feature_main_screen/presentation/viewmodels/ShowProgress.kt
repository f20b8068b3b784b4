package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel.MainScreenViewState

internal object ShowProgress : (MainScreenViewState) -> MainScreenViewState {
	override fun invoke(prev: MainScreenViewState): MainScreenViewState {
		// Only the progress flag changes; every other field is carried over from the previous
		// state.
		return prev.copy(inProgress = true)
	}
}
