package com.cyridex.feature_rate_result.di

import a6.ReviewHelper
import b6.RateViewModel
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import w5.RateTracker
import x5.RatePreferences
import y5.RateInteractorContract
import y5.RateRepositoryContract
import z5.RateInteractor
import z5.RateRepository

/**
 * Koin module for the rate-result feature; each get() is resolved from definitions here or in
 * other loaded modules by parameter type.
 */
val featureRateModule = module {

    viewModel { RateViewModel(get()) }
    single { RateTracker(get()) }
    single { RatePreferences(get()) }
    single<RateRepositoryContract> { RateRepository(get(), get()) }
    single<RateInteractorContract> { RateInteractor(get(), get(), get(), get()) }
    // The Play review manager is created once and reused, so every consumer shares one instance
    // bound to the injected Context.
    single<ReviewManager> { ReviewManagerFactory.create(get()) }
    single {
        ReviewHelper(
            get(),
        )
    }
}
