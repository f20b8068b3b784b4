/*
 * Rename dialog for batch items: all behaviour comes from RenameItemDialogFragment, and only the
 * Koin-provided ContentBatchDialogViewModel is supplied here.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentBatchDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

public class RenameContentBatchDialogFragment :
    RenameItemDialogFragment<ContentItem.BatchItem>() {

    override val viewModel: ContentBatchDialogViewModel by viewModel()
}
