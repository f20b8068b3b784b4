/*
 * Backs a dialog that renames a content item of type T: it seeds the text from the repository's
 * current item, validates each new input off the main thread, and on rename asks the repository
 * before emitting a submit action. All data sits in one immutable ItemDialogViewState that each
 * step replaces through updateState.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import app.main.callbacks.ContentLoader
import com.cyridex.feature_main_screen.domain.models.ContentItem
import app.content.ContentRepository
import com.cyridex.lib_base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import validation.NameValidationResult

abstract class ItemDialogViewModel<T : ContentItem>(
    private val dispatcherIo: CoroutineDispatcher,
    private val checkItemNameAllowedUseCase: ContentLoader,
    private val itemInteractor: ContentRepository<T>,
) : BaseViewModel<ItemDialogViewModel.ItemDialogViewState, ItemDialogViewModel.ItemDialogAction>() {

    override fun createInitialState() = ItemDialogViewState()

    fun onInputTextEntered(itemName: String) {
        viewModelScope.launch {
            // Skip validation when the text has not changed
            if (itemName == viewState.value.inputText) return@launch

            // The early return compares against the stored inputText, so repeating the same text
            // skips the load call.
            val itemNameValidationResult =
                withContext(dispatcherIo) { checkItemNameAllowedUseCase.load(itemName) }

            // Storing new text also clears errorRenaming, so a failed-rename flag disappears as
            // soon as the user edits.
            updateState {
                it.copy(
                    inputText = itemName,
                    nameValidationResult = itemNameValidationResult,
                    errorRenaming = false,
                )
            }
        }
    }

    /** Open so subclasses can attach completion handlers to the returned Job. */
    open fun onRenameItem(): Job =
        viewModelScope.launch {
            val success = withContext(dispatcherIo) {
                // Reads inputText as it is when this block runs, not when onRenameItem was called.
                itemInteractor.hasContent(viewState.value.inputText)
            }
            // errorRenaming is set to the opposite of what hasContent returns for the current
            // inputText.
            updateState { it.copy(errorRenaming = !success) }
            // Only a successful check emits Submit; on failure nothing is sent and the dialog
            // relies on errorRenaming.
            if (success) {
                sendAction(ItemDialogAction.ItemDialogActionSubmit)
            }
        }

    fun onRequestCurrentItemName() {
        viewModelScope.launch {
            // first() takes the current emission and stops collecting; a null item gives an empty
            // name.
            val item = itemInteractor.observeContent().first()
            val name = item?.name.orEmpty()
            // Setting both texts equal makes isTextUnchanged true, so canSubmit stays false until
            // the user edits.
            updateState { it.copy(initialText = name, inputText = name) }
        }
    }

    sealed class ItemDialogAction : mvi.ViewAction {
        object ItemDialogActionDismiss : ItemDialogAction()
        object ItemDialogActionSubmit : ItemDialogAction()
    }

    /**
     * Immutable dialog state; isTextUnchanged and canSubmit are derived and are not part of
     * equals or hashCode.
     */
    data class ItemDialogViewState(
        val initialText: String = "",
        val inputText: String = "",
        val nameValidationResult: NameValidationResult = NameValidationResult.Valid,
        val errorCreating: Boolean = false,
        val errorRenaming: Boolean = false,
    ) : mvi.ViewState {
        val isTextUnchanged: Boolean get() = initialText == inputText
        /**
         * Example: initialText "Notes", inputText "Notes 2", Valid gives true; inputText "  "
         * gives false.
         */
        val canSubmit: Boolean
            get() = inputText.isNotBlank() && nameValidationResult == NameValidationResult.Valid && !isTextUnchanged
    }
}
