/*
 * Handles the survey dialog's agree path: it marks the dialog consumed, then sends either a
 * show-link action with an analytics event or a fallback open action.
 */
package com.cyridex.feature_survey_dialog.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SurveyViewModel.openSurvey() {
    // This runs before the link lookup, so the consumed state is saved whichever action follows.
    saveSurveyDialogConsumedUseCase()
    val surveyLink = getSurveyLinkUseCase()
    if (surveyLink != null) {
        analyticsAdapter.trackEvent("survey_dialog_agree")
        sendAction(SurveyViewModel.SurveyAction.ShowSurveyAction(surveyLink))
    } else {
        sendAction(SurveyViewModel.SurveyAction.OpenSurveyAction.INSTANCE)
    }
}

// The click handler's coroutine, in the view model's scope.
fun SurveyViewModel.launchOpenSurvey() {
    viewModelScope.launch { openSurvey() }
}
