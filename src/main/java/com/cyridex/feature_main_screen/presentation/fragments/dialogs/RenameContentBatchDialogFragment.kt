package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentBatchDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Rename dialog for batch items; all behaviour comes from the shared base, which only needs the
 * matching view model.
 */
public class RenameContentBatchDialogFragment :
    RenameItemDialogFragment<ContentItem.BatchItem>() {

    private val viewModel: ContentBatchDialogViewModel by viewModel()

    override fun getViewModel(): ItemDialogViewModel = viewModel
}
