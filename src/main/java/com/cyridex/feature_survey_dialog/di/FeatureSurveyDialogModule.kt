/*
 * Registers the survey dialog's Koin bindings: a view model plus shared instances of the use
 * cases, the link provider and the analytics adapter. Every constructor argument is resolved by
 * type through get(), so each dependency must be bound in some loaded module.
 */
package com.cyridex.feature_survey_dialog.di

import com.cyridex.feature_survey_dialog.domain.impl.CheckShowSurveyDialogUseCaseImpl
import com.cyridex.feature_survey_dialog.presentation.viewmodels.SurveyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import analytics.AnalyticsAdapter
import app.survey.SurveyLinkProvider
import surveyusecases.CheckShowSurveyDialogUseCase
import survey.SurveyConsumedMarker
import survey.SurveyUrlProvider
import surveydomain.GetSurveyLinkUseCase
import surveydomain.SaveSurveyDialogConsumedUseCase

val featureSurveyDialogModule = module {
    // viewModel creates a SurveyViewModel per owner, while the single definitions below are shared
    // across the Koin container.
    viewModel<SurveyViewModel> {
        SurveyViewModel(
            get(),
            get(),
            get()
        )
    }
    single<CheckShowSurveyDialogUseCase> {
        CheckShowSurveyDialogUseCaseImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
    // Consumers must request the interface type named in single<...>, because the implementation
    // class itself is not bound here.
    single<SaveSurveyDialogConsumedUseCase> {
        SurveyConsumedMarker(
            get()
        )
    }
    single<GetSurveyLinkUseCase> {
        SurveyUrlProvider(
            get()
        )
    }
    single<SurveyLinkProvider> { SurveyLinkProvider(get()) }
    single<AnalyticsAdapter> { AnalyticsAdapter(get()) }
}
