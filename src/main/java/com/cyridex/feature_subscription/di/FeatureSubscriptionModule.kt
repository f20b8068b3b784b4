package com.cyridex.feature_subscription.di

import com.cyridex.feature_subscription.domain.usecases.impl.BuySubscriptionUseCaseImpl
import com.cyridex.feature_subscription.domain.usecases.impl.CheckHasSubscriptionUseCaseImpl
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SpecialOfferSubscriptionViewModel
import app.subscription.tracking.SubscriptionAnalytics
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import p6.SubscriptionRepository
import q6.ResourceProvider
import r6.ResourceProviderImpl
import t6.BuySubscriptionUseCase
import t6.CheckHasSubscriptionUseCase
import t6.GetInAppSubscriptionScreenUseCase
import t6.GetMultiCountSubscriptionScreenUseCase
import t6.GetSliderSubscriptionScreenUseCase
import t6.GetSubscriptionsUseCase
import t6.NumberFormatProvider
import u6.GetInAppSubscriptionScreenUseCaseImpl
import u6.GetMultiCountSubscriptionScreenUseCaseImpl
import u6.GetSliderSubscriptionScreenUseCaseImpl
import u6.GetSubscriptionsUseCaseImpl
import u6.NumberFormatProviderImpl
import app.subscription.ui.PromoImageAdapter
import app.subscription.ui.SubscriptionAdapter

/**
 * Koin module for the subscription feature. The view models are resolved through their definitions
 * here; adapters, analytics and repositories are factories (new instance per request), while use
 * cases and providers are singletons.
 */
val featureSubscriptionModule = module {

    // savedStateHandle comes from parameters.get(), so this view model must be requested with a
    // SavedStateHandle passed as a parameter; resolving it without one fails.
    viewModel { parameters ->
        SimpleSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            subscriptionAnalytics = get(),
        )
    }

    viewModel { parameters ->
        SpecialOfferSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            numberFormatProvider = get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            subscriptionAnalytics = get(),
        )
    }

    viewModel { parameters ->
        SliderSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            getSliderSubscriptionScreenUseCase = get(),
            subscriptionAnalytics = get(),
            numberFormatProvider = get(),
        )
    }

    /**
     * Adapters
     */
    factory {
        // A factory, so each screen gets its own adapter instead of sharing one list state.
        SubscriptionAdapter()
    }
    factory {
        PromoImageAdapter()
    }

    /**
     * Utils
     */
    factory { SubscriptionAnalytics(firebaseAnalytics = get()) }

    /**
     * Repositories.
     */
    factory {
        // Factory scope means the singletons below that take this repository each keep the
        // instance they got on first resolution.
        SubscriptionRepository(
            subscriptionService = get(),
        )
    }

    /**
     * Resource provider
     */
    single<ResourceProvider> {
        // A singleton that holds the Context it resolves, so that Context should be the
        // application one, not an Activity.
        ResourceProviderImpl(
            context = get(),
        )
    }

    /**
     * UseCases.
     */
    single<GetSliderSubscriptionScreenUseCase> {
        GetSliderSubscriptionScreenUseCaseImpl(resourceProvider = get())
    }

    single<GetSubscriptionsUseCase> {
        // Both purchase use cases take the same iapWrapper and analytics bindings; those must be
        // registered in another module.
        GetSubscriptionsUseCaseImpl(
            iapWrapper = get(),
            subscriptionAnalytics = get(),
        )
    }

    single<BuySubscriptionUseCase> {
        BuySubscriptionUseCaseImpl(
            iapWrapper = get(),
            subscriptionAnalytics = get(),
        )
    }

    single<CheckHasSubscriptionUseCase> {
        // The check delegates to the GetSubscriptionsUseCase singleton, so it reuses that instance
        // and its dependencies.
        CheckHasSubscriptionUseCaseImpl(
            getSubscriptionsUseCase = get(),
        )
    }

    single<NumberFormatProvider> {
        NumberFormatProviderImpl(
            subscriptionRepository = get()
        )
    }

    single<GetInAppSubscriptionScreenUseCase> {
        // applicationDataLocal has no binding in this module and must come from another module
        // loaded alongside it.
        GetInAppSubscriptionScreenUseCaseImpl(
            subscriptionRepository = get(),
            applicationDataLocal = get()
        )
    }

    single<GetMultiCountSubscriptionScreenUseCase> {
        GetMultiCountSubscriptionScreenUseCaseImpl(
            subscriptionRepository = get(),
            applicationDataLocal = get()
        )
    }
}
