/*
 * Registers onboarding video dependencies with Koin: the view model resolves use cases and
 * analytics from the container, adapters are created per injection, and the video-items use case
 * is shared.
 */
package com.cyridex.feature_onboarding_video.di

import app.onboarding.video.VideoListAdapter
import analytics.AnalyticsAdapter
import app.config.ConfigHolder as ConfigAdapter
import com.cyridex.feature_onboarding_video.domain.usecases.GetVideoItemsUseCase
import com.cyridex.feature_onboarding_video.domain.usecases.GetVideoItemsUseCaseImpl
import com.cyridex.feature_onboarding_video.presentation.viewmodels.OnboardingVideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureOnboardingVideoModule = module {
    viewModel<OnboardingVideoViewModel> {
        OnboardingVideoViewModel(
            getVideoItemsUseCase = get(),
            getInitialSubscriptionScreenUseCase = get(),
            checkHasSubscriptionUseCase = get(),
            analyticsAdapter = get<AnalyticsAdapter>(),
        )
    }

    factory<VideoListAdapter> {
        VideoListAdapter()
    }

    // Each injection, including the view model's, gets a new instance.
    factory<AnalyticsAdapter> {
        AnalyticsAdapter(
            get()
        )
    }

    // Bound to ConfigHolder through the import alias.
    factory {
        ConfigAdapter(
            get(),
            get()
        )
    }

    // One instance reused for the container's lifetime.
    single<GetVideoItemsUseCase> {
        GetVideoItemsUseCaseImpl()
    }
}
