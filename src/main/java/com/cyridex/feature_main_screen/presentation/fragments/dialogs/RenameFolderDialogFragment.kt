/*
 * Shows a rename dialog for a folder item, backed by a FolderDialogViewModel supplied through
 * Koin. Once the view exists, it asks the view model for the item's current name. handleState
 * turns each view state into the input field's error text, and submit hands the rename to the view
 * model.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.FolderDialogViewModel
import com.countthis.count.things.counting.template.counter.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import validation.NameValidationResult

class RenameFolderDialogFragment : BaseItemDialogFragment<ContentItem.FolderItem>() {

    override val viewModel: FolderDialogViewModel by viewModel()

    override val titleRes: Int get() = R.string.file_manager_rename_folder

    override val iconRes: Int get() = R.drawable.ic_icons_edit

    override val hintRes: Int get() = R.string.file_manager_new_folder_hint

    override fun handleState(state: com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel.ItemDialogViewState) {
        // Checks run in order, so one state yields at most one message: a taken name wins over an
        // invalid one, and a rename failure shows only when neither name check chose a message.
        @StringRes val error = when {
            // Exists is skipped while the text still equals the current name, so the folder is not
            // told its own name is taken.
            state.nameValidationResult == NameValidationResult.Exists && !state.isTextUnchanged -> {
                R.string.file_manager_new_folder_exist
            }

            state.nameValidationResult == NameValidationResult.Invalid -> {
                R.string.file_manager_new_folder_name_invalid
            }

            state.errorRenaming -> R.string.file_manager_folder_rename_error
            else -> null
        }
        // A null result clears any earlier error.
        binding.nameInputLayout.error = error?.let { getString(it) }
    }

    override fun submit() {
        viewModel.onRenameItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onRequestCurrentItemName()
    }
}
