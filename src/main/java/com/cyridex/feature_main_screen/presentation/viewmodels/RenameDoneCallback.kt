/*
 * Callback that logs a rename-done analytics event through the view model and ignores any error
 * passed.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

internal class RenameDoneCallback(
	private val viewModel: NewBatchDialogViewModel,
) : (Throwable?) -> Unit {

	override fun invoke(error: Throwable?) {
		viewModel.analyticsAdapter.logEvent("fm_count_rename_done")
	}
}
