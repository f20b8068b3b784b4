/*
 * Leaves the open folder by clearing the stored content URI through the interactor.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.exitFolder(viewModel: MainScreenViewModel) {
    viewModel.currentFolderInteractor.clearContentUri()
}
