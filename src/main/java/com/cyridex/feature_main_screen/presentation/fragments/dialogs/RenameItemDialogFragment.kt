/*
 * Provides the shared rename dialog for file-like items, with a fixed title, edit icon, hint and
 * file-specific error messages. Startup, state rendering and submit follow the same path as the
 * folder rename dialog, but with file strings.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel
import com.countthis.count.things.counting.template.counter.R
import validation.NameValidationResult

/**
 * Every dialog override is final, so a subclass only picks the item type and supplies viewModel.
 */
abstract class RenameItemDialogFragment<T : ContentItem> : BaseItemDialogFragment<T>() {

    final override val titleRes: Int get() = R.string.file_manager_rename_file

    final override val iconRes: Int get() = R.drawable.ic_icons_edit

    final override val hintRes: Int get() = R.string.file_manager_new_file_hint

    final override fun handleState(state: ItemDialogViewModel.ItemDialogViewState) {
        @StringRes val error = when {
            // Ignoring Exists for unchanged text keeps the file's current name from being flagged
            // as a duplicate.
            state.nameValidationResult == NameValidationResult.Exists && !state.isTextUnchanged -> {
                R.string.file_manager_new_file_exist
            }

            state.nameValidationResult == NameValidationResult.Invalid -> {
                R.string.file_manager_new_file_name_invalid
            }

            state.errorRenaming -> R.string.file_manager_file_rename_error
            else -> null
        }
        binding.nameInputLayout.error = error?.let { getString(it) }
    }

    final override fun submit() {
        viewModel.onRenameItem()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onRequestCurrentItemName()
    }
}
