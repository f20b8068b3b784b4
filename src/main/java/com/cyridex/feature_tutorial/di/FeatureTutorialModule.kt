package com.cyridex.feature_tutorial.di

import com.cyridex.feature_tutorial.presentation.viewmodels.TutorialViewModel
import app.analytics2.AnalyticsHandler
import app.session.SessionGate
import tutorialanalytics.TutorialAnalyticsTracker
import tutorialrepository.TutorialRepository
import tutorialrepositoryimpl.TutorialRepositoryImpl
import tutorialusecases.CheckCeTutorialShownUseCase
import tutorialusecases.CheckTutorialCompletedUseCase
import tutorialusecases.CheckTutorialShownUseCase
import tutorialusecases.CheckYoloTutorialShownUseCase
import tutorialusecasesimpl.CheckCeTutorialShownUseCaseImpl
import tutorialusecasesimpl.CheckTutorialCompletedUseCaseImpl
import tutorialusecasesimpl.CheckTutorialShownUseCaseImpl
import tutorialusecasesimpl.CheckYoloTutorialShownUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for the tutorial feature; every binding except the ViewModel is a factory, so each
 * get() builds a fresh instance.
 */
val featureTutorialModule =
    module {
        // ViewModel
        viewModel {
            // Only the shown-check, completed-check and analytics tracker are injected here; the
            // Yolo and Ce use cases are resolved elsewhere.
            TutorialViewModel(
                checkTutorialShownUseCase = get<CheckTutorialShownUseCase>(),
                checkTutorialCompletedUseCase = get<CheckTutorialCompletedUseCase>(),
                tutorialAnalyticsTracker = get<TutorialAnalyticsTracker>(),
            )
        }

        // Use Cases
        factory<CheckYoloTutorialShownUseCase> { CheckYoloTutorialShownUseCaseImpl(get<TutorialRepository>()) }
        factory<CheckCeTutorialShownUseCase> { CheckCeTutorialShownUseCaseImpl(get<TutorialRepository>()) }
        // All four use cases share one TutorialRepository binding, but since that is a factory
        // each receives its own repository instance.
        factory<CheckTutorialCompletedUseCase> { CheckTutorialCompletedUseCaseImpl(get<TutorialRepository>()) }
        factory<CheckTutorialShownUseCase> { CheckTutorialShownUseCaseImpl(get<TutorialRepository>()) }

        // Repository
        factory<TutorialRepository> { TutorialRepositoryImpl(get<SessionGate>()) }

        // Analytics
        factory { TutorialAnalyticsTracker(get<AnalyticsHandler>()) }
    }
