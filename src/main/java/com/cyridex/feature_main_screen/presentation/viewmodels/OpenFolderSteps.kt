/*
 * Opening a folder only passes its uri to currentFolderInteractor, and no view state is changed
 * here.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.domain.models.ContentItem

internal suspend fun MainScreenViewModel.openFolderSteps(folder: ContentItem.FolderItem) {
    currentFolderInteractor.setContentUri(folder.uri)
}
