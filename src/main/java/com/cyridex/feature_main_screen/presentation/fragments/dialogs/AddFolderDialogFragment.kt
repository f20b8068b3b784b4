/*
 * Specializes the shared name-entry dialog for creating folders. It supplies the folder title,
 * icon and hint, turns each view state into an input error message, and sends the submit button to
 * FolderDialogViewModel.onCreateFolder.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.FolderDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel.ItemDialogViewState
import com.countthis.count.things.counting.template.counter.R
import validation.NameValidationResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddFolderDialogFragment : BaseItemDialogFragment<ContentItem.FolderItem>() {
    override val viewModel: FolderDialogViewModel by viewModel()

    override val titleRes: Int
        get() = R.string.file_manager_new_folder

    override val iconRes: Int
        get() = R.drawable.ic_icons_add_folder

    override val hintRes: Int
        get() = R.string.file_manager_new_folder_hint

    override fun handleState(state: ItemDialogViewState) {
        // The checks run in order, so an existing name is reported instead of an invalid one, and
        // any name problem hides a creation error; with no problem the result is null.
        val errorRes: Int? = when {
            state.nameValidationResult == NameValidationResult.Exists -> {
                R.string.file_manager_new_folder_exist
            }
            state.nameValidationResult == NameValidationResult.Invalid -> {
                R.string.file_manager_new_folder_name_invalid
            }
            state.errorCreating -> {
                R.string.file_manager_new_folder_create_error
            }
            else -> {
                null
            }
        }
        // A null result clears any error left over from an earlier state.
        binding.nameInputLayout.error = errorRes?.let(::getString)
    }

    override fun submit() {
        viewModel.onCreateFolder()
    }
}
