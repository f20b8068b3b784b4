/*
 * Extends the generic item dialog for folders. It adds analytics to the inherited rename flow and
 * adds a create action that checks the typed name off the main thread. A failed check is recorded
 * in state, and the dialog is submitted only on success.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAdapter
import app.content.ContentSource
import app.main.callbacks.AsyncStringCheck
import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.domain.models.ContentItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderDialogViewModel(
    dispatcherIo: CoroutineDispatcher,
    checkItemNameAllowedUseCase: ContentLoader,
    currentItemInteractor: ContentSource<ContentItem.FolderItem>,
    private val createFolderUseCase: AsyncStringCheck,
    val analyticsAdapter: AnalyticsAdapter
) : ItemDialogViewModel<ContentItem.FolderItem>(dispatcherIo, checkItemNameAllowedUseCase, currentItemInteractor) {

    /**
     * The handler runs whenever the rename job completes, including on cancellation or failure, so
     * the event is logged in every case.
     */
    override fun onRenameItem(): Job = super.onRenameItem().apply { invokeOnCompletion(FolderRenameDoneHandler(this@FolderDialogViewModel)) }

    fun onCreateFolder() = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            createFolderUseCase.check(viewState.value.inputText)
        }
        updateState { it.copy(errorCreating = !result) }
        if (result) {
            analyticsAdapter.logEvent("fm_folder_created")
            sendAction(ItemDialogAction.ItemDialogActionSubmit)
        }
    }
}
