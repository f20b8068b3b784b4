package com.cyridex.feature_main_screen.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.domain.models.ContentItem
import app.content.ContentRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemDialogViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    private val checkItemNameAllowedUseCase: ContentLoader,
    private val itemInteractor: ContentRepository<ContentItem>,
) : BaseItemViewModel() {

    fun onInputTextEntered(itemName: String) {
        viewModelScope.launch {
            // Skip validation when the text has not changed
            if (itemName == viewState.value.inputText) return@launch

            // inputText is written only after load returns, so the same text entered again before
            // that finishes is validated a second time.
            val itemNameValidationResult =
                withContext(dispatcherIo) { checkItemNameAllowedUseCase.load(itemName) }

            updateState {
                copy(
                    inputText = itemName,
                    nameValidationResult = itemNameValidationResult,
                    errorRenaming = false,
                    isTextUnchanged = false,
                )
            }
        }
    }

    fun onRenameItem() {
        viewModelScope.launch {
            val success = withContext(dispatcherIo) {
                itemInteractor.hasContent(viewState.value.inputText)
            }
            // isTextUnchanged is set to the opposite of what hasContent returns for the current
            // inputText.
            updateState { copy(isTextUnchanged = !success) }
            // The submit action is sent only when hasContent returns true; otherwise the dialog
            // just gets the updated state.
            if (success) {
                sendAction(ItemDialogActionSubmit)
            }
        }
    }

    fun onRequestCurrentItemName() {
        viewModelScope.launch {
            // first() takes one emission and stops collecting, so later changes to the content do
            // not refresh these fields.
            val item = itemInteractor.observeContent().first()
            // A null item or name leaves both fields empty.
            val name = item?.name.orEmpty()
            updateState { copy(initialText = name, inputText = name) }
        }
    }
}
