package com.cyridex.feature_main_screen.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAdapter
import app.main.callbacks.AsyncStringCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderDialogViewModel(
    private val createFolderUseCase: AsyncStringCheck,
    val analyticsAdapter: AnalyticsAdapter
) : BaseItemViewModel() {

    fun onCreateFolder() = viewModelScope.launch {
        // The check runs on IO; a false result keeps the dialog open with the error flag set.
        val result = withContext(Dispatchers.IO) {
            createFolderUseCase.check(viewState.value.inputText)
        }
        // Cleared on success too, so a stale error does not linger after a valid retry.
        updateState { it.copy(errorCreating = !result) }
        if (result) {
            analyticsAdapter.logEvent("fm_folder_created")
            sendAction(ItemDialogActionSubmit)
        }
    }
}
