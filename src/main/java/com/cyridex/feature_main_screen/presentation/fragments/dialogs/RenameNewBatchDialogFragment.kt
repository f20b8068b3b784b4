/*
 * Binds the file rename dialog to batch items by supplying only a Koin-provided
 * NewBatchDialogViewModel; all other behaviour comes from RenameItemDialogFragment.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.NewBatchDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RenameNewBatchDialogFragment : RenameItemDialogFragment<ContentItem.BatchItem>() {

    override val viewModel: NewBatchDialogViewModel by viewModel()
}
