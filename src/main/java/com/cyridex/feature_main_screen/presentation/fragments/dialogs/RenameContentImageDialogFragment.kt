/*
 * Rename dialog for image items: all behaviour comes from RenameItemDialogFragment, and only the
 * Koin-provided ContentImageDialogViewModel is supplied here.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentImageDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

public class RenameContentImageDialogFragment :
    RenameItemDialogFragment<ContentItem.ImageItem>() {

    override val viewModel: ContentImageDialogViewModel by viewModel()
}
