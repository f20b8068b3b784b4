/*
 * Registers the splash screen's Koin bindings: the view model, plus the concrete actions,
 * providers and adapters bound to the use-case types it asks for. Several imports are aliased, so
 * each binding's type argument is the aliased interface and its body builds the implementing
 * class.
 */
package com.cyridex.feature_splash_screen.di

import storage.KeyValueStorage
import com.cyridex.feature_splash_screen.presentation.vewmodels.SplashViewModel
import app.config.ConfigHolder as ConfigAdapter
import app.main.callbacks.FlagCheck as CheckMainScreenReachedUseCase
import startup.CheckFirstAppStartUseCase as FirstEnterFlagUseCase
import startup.GetOnboardingNavIdUseCase as OnboardingGraphUseCase
import app.content.bridge.OnboardingShownProvider
import app.onboarding.FirstEnterFlagAction
import app.onboarding.OnboardingGraphProvider
import app.onboarding.ResetConfigAction
import analytics.AnalyticsAdapter as SplashAnalyticsAdapter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import config.ConfigManager as ConfigRemoteSource
import startup.FetchConfigUseCase

val featureSplashScreenModule = module {
    // Koin's viewModel scope builds one SplashViewModel per owner. Each get() is resolved from its
    // parameter type, so all five types need a registration in a loaded module.
    viewModel {
        SplashViewModel(
            fetchConfigUseCase = get(),
            checkMainScreenReachedUseCase = get(),
            checkFirstAppStartUseCase = get(),
            getOnboardingNavIdUseCase = get(),
            splashAnalyticsAdapter = get(),
        )
    }

    single<FirstEnterFlagUseCase> {
        // The explicit KeyValueStorage type argument pins which binding is fetched. The other
        // singles infer theirs from the constructor parameter.
        FirstEnterFlagAction(get<KeyValueStorage>())
    }

    single<OnboardingGraphUseCase> {
        OnboardingGraphProvider(get())
    }

    single<CheckMainScreenReachedUseCase> {
        OnboardingShownProvider(get())
    }

    single<FetchConfigUseCase> {
        ResetConfigAction(get())
    }
    // The alias names analytics.AnalyticsAdapter, so this single both declares and builds that
    // same class.
    single<SplashAnalyticsAdapter> {
        SplashAnalyticsAdapter(get())
    }

    // factory, unlike single, creates a new ConfigAdapter on every request. It is built from the
    // ConfigRemoteSource binding plus one more dependency resolved by type.
    factory<ConfigAdapter> {
        ConfigAdapter(get<ConfigRemoteSource>(), get())
    }
}
