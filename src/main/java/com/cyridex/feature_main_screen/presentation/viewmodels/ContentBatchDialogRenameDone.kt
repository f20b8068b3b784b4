/*
 * This is a callback that takes a Throwable?, and it logs "doc_rename_done" through the view
 * model's analyticsAdapter whether p1 is null or not.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

internal class ContentBatchDialogRenameDone(
    private val viewModel: ContentBatchDialogViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.analyticsAdapter.logEvent(
            "doc_rename_done",
        )
    }
}
