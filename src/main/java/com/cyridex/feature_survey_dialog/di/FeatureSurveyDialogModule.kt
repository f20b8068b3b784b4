package com.cyridex.feature_survey_dialog.di

import com.cyridex.feature_survey_dialog.domain.impl.CheckShowSurveyDialogUseCaseImpl
import com.cyridex.feature_survey_dialog.presentation.viewmodels.SurveyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import surveyanalytics.AnalyticsAdapter
import surveyconfig.ConfigAdapter
import surveyusecases.CheckShowSurveyDialogUseCase
import surveyusecases.GetSurveyLinkUseCase
import surveyusecases.SaveSurveyDialogConsumedUseCase
import surveyusecasesimpl.GetSurveyLinkUseCaseImpl
import surveyusecasesimpl.SaveSurveyDialogConsumedUseCaseImpl

val featureSurveyDialogModule = module {
    // Each get() is resolved by the parameter type of the constructor, so the argument order must
    // match SurveyViewModel.
    viewModel<SurveyViewModel> {
        SurveyViewModel(
            get(),
            get(),
            get()
        )
    }
    // The four dependencies are resolved by type from this or other loaded modules.
    single<CheckShowSurveyDialogUseCase> {
        CheckShowSurveyDialogUseCaseImpl(
            get(),
            get(),
            get(),
            get()
        )
    }
    single<SaveSurveyDialogConsumedUseCase> {
        SaveSurveyDialogConsumedUseCaseImpl(
            surveyDialogAdapter = get()
        )
    }
    single<GetSurveyLinkUseCase> {
        GetSurveyLinkUseCaseImpl(
            configAdapter = get()
        )
    }
    // Declared as single, so one adapter instance is created on first request and shared by every
    // use case here.
    single<ConfigAdapter> { ConfigAdapter(get()) }
    single<AnalyticsAdapter> { AnalyticsAdapter(get()) }
}
