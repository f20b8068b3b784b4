/*
 * Handles the survey dialog's close path: it logs the close event, saves the dialog as consumed,
 * then sends a dismiss action.
 */
package com.cyridex.feature_survey_dialog.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SurveyViewModel.skipSurvey() {
    analyticsAdapter.trackEvent("survey_dialog_close")
    saveSurveyDialogConsumedUseCase()
    sendAction(SurveyViewModel.SurveyAction.DismissAction.INSTANCE)
}

// The click handler's coroutine, in the view model's scope.
fun SurveyViewModel.launchSkipSurvey() {
    viewModelScope.launch { skipSurvey() }
}
