package com.cyridex.feature_splash_screen.di

import b8.KeyValueStorage
import com.cyridex.feature_splash_screen.presentation.vewmodels.SplashViewModel
import k6.ConfigAdapter
import l6.CheckMainScreenReachedUseCase
import l6.FirstEnterFlagUseCase
import l6.OnboardingGraphUseCase
import app.onboarding.FirstEnterFlagAction
import app.onboarding.OnboardingGraphProvider
import app.onboarding.ResetConfigAction
import n6.SplashAnalyticsAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import t7.ConfigRemoteSource

/**
 * Koin module for the splash feature; every dependency below is resolved by type through get(), so
 * each bound type needs exactly one definition in the loaded modules.
 */
val featureSplashScreenModule = module {
    viewModel {
        SplashViewModel(
            checkMainScreenReachedUseCase = get(),
            flagCheck = get(),
            firstEnterFlagUseCase = get(),
            onboardingGraphUseCase = get(),
            splashAnalyticsAdapter = get(),
        )
    }

    // Bound to the interface type so consumers ask for FirstEnterFlagUseCase and never see
    // FirstEnterFlagAction.
    single<FirstEnterFlagUseCase> {
        FirstEnterFlagAction(get<KeyValueStorage>())
    }

    single<OnboardingGraphUseCase> {
        OnboardingGraphProvider(get())
    }

    single<CheckMainScreenReachedUseCase> {
        ResetConfigAction(get())
    }
    single<SplashAnalyticsAdapter> {
        SplashAnalyticsAdapter(get())
    }

    // factory builds a new ConfigAdapter on every request, unlike the single bindings above, which
    // are shared for the app's lifetime.
    factory<ConfigAdapter> {
        ConfigAdapter(get<ConfigRemoteSource>())
    }
}
