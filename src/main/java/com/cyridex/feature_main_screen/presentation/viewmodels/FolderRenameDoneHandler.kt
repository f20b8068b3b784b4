/*
 * Completion callback for the folder rename job; it ignores the throwable and always logs the
 * rename-done event.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

internal class FolderRenameDoneHandler(
    private val viewModel: FolderDialogViewModel
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.analyticsAdapter.logEvent("folder_rename_done")
    }
}
