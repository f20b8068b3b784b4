package com.cyridex.feature_survey_dialog.presentation.viewmodels

/**
 * Closing marks the dialog consumed before dismissing, so a closed survey is treated like an
 * answered one.
 */
internal suspend fun SurveyViewModel.skipSurvey() {
    analyticsAdapter.trackEvent("survey_dialog_close")
    saveSurveyDialogConsumedUseCase()
    sendAction(SurveyViewModel.SurveyAction.DismissAction)
}
