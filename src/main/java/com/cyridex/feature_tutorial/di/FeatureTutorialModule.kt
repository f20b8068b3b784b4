/*
 * Registers the tutorial feature's Koin bindings: a ViewModel built from two tutorial-shown setter
 * use cases and an analytics adapter, four use case interfaces each bound to a class built over
 * SessionGate, and SessionGate bound to TutorialRepositoryImpl. Resolution runs from the ViewModel
 * down through the use cases to the repository, while the adapter wraps an AnalyticsHandler that
 * this module does not declare. Every binding except the ViewModel is a factory, so each lookup
 * constructs a new object.
 */
package com.cyridex.feature_tutorial.di

import analytics.AnalyticsAdapter
import app.analytics2.AnalyticsHandler
import app.session.SessionGate
import app.tutorial.MarkTutorialShownAction
import app.tutorial.ResetTutorialAction
import app.tutorial.TutorialCompletedProvider
import app.tutorial.TutorialShownProvider
import app.tutorial.usecase.CheckCeTutorialShownUseCase
import app.tutorial.usecase.CheckYoloTutorialShownUseCase
import app.tutorial.usecase.SetCeTutorialShownUseCase
import app.tutorial.usecase.SetYoloTutorialShownUseCase
import com.cyridex.feature_tutorial.presentation.viewmodels.TutorialViewModel
import tutorialrepositoryimpl.TutorialRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureTutorialModule =
    module {
        // ViewModel
        viewModel {
            // Named arguments tie each resolved binding to its constructor parameter, so
            // reordering that constructor's parameters needs no change here.
            TutorialViewModel(
                setCeTutorialShownUseCase = get<SetCeTutorialShownUseCase>(),
                setYoloTutorialShownUseCase = get<SetYoloTutorialShownUseCase>(),
                analyticsAdapter = get<AnalyticsAdapter>(),
            )
        }

        // Use Cases
        factory<CheckYoloTutorialShownUseCase> { TutorialShownProvider(get<SessionGate>()) }
        factory<CheckCeTutorialShownUseCase> { TutorialCompletedProvider(get<SessionGate>()) }
        // All four use cases share one SessionGate binding, but since that is a factory each
        // receives its own instance over the same storage.
        factory<SetCeTutorialShownUseCase> { ResetTutorialAction(get<SessionGate>()) }
        factory<SetYoloTutorialShownUseCase> { MarkTutorialShownAction(get<SessionGate>()) }

        // Repository
        factory<SessionGate> { TutorialRepositoryImpl(get()) }

        // Analytics
        factory { AnalyticsAdapter(get<AnalyticsHandler>()) }
    }
