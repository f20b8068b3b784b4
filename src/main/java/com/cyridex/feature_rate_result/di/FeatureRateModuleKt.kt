/*
 * Registers this feature's Koin bindings: the rate view model, an analytics adapter, two condition
 * classes bound to domain types, and the Play review manager with a holder around it.
 */
@file:JvmName("FeatureRateModuleKt")

package com.cyridex.feature_rate_result.di

import app.ratedialog.ReviewManagerHolder as ReviewHelper
import rateresult.RateViewModel
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.analytics5.AnalyticsAdapter as RateTracker
import ratedialog.PlatformRateDialogCondition
import ratedialog.RateDialogFrequencyCondition
import ratedomain.CameraController
import ratedomain.ImageCache

val featureRateModule = module {

    viewModel { RateViewModel(get()) }
    single { RateTracker(get()) }
    // When to ask for a rating after a count: the platform review, or else the custom dialog.
    factory<ImageCache> { PlatformRateDialogCondition(get(), get(), get(), get()) }
    factory<CameraController> { RateDialogFrequencyCondition(get(), get()) }
    // ReviewManagerFactory.create takes a Context, so this get() resolves the context Koin was
    // started with.
    single<ReviewManager> { ReviewManagerFactory.create(get()) }
    single {
        ReviewHelper(
            get(),
        )
    }
}
