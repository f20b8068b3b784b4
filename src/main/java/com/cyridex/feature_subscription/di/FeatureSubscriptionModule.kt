/*
 * Registers the subscription feature with Koin: three screen view models, two adapters, an
 * analytics helper, a feedback repository and the use cases they rely on. Koin builds each entry
 * only when it is first requested, so the order of declarations here does not matter. Each get()
 * picks its binding by the type the constructor expects. Bindings such as the context, the number
 * formatter and the billing manager are not declared here, so they must come from other loaded
 * modules.
 */
package com.cyridex.feature_subscription.di

import com.cyridex.feature_subscription.domain.usecases.impl.BuySubscriptionUseCaseImpl
import com.cyridex.feature_subscription.domain.usecases.impl.CheckHasSubscriptionUseCaseImpl
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SpecialOfferSubscriptionViewModel
import app.subscription.tracking.SubscriptionAnalytics
import feedback.UserFeedbackRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import subscription.BuySubscriptionUseCase
import subscription.CheckHasSubscriptionUseCase
import subscription.GetInAppSubscriptionScreenUseCase
import subscription.GetInitialSubscriptionScreenUseCase
import subscription.GetMultiCountSubscriptionScreenUseCase
import subscription.GetUsersFeedbackUseCase as GetSliderSubscriptionScreenUseCase
import subscription.GetSubscriptionsUseCase
import subscription.SubscriptionScreenResolver as GetInAppSubscriptionScreenUseCaseImpl
import subscription.MultiCountSubscriptionResolver as GetMultiCountSubscriptionScreenUseCaseImpl
import subscription.OnboardingSubscriptionResolver
import subscription.UserFeedbackProvider as GetSliderSubscriptionScreenUseCaseImpl
import subscription.SubscriptionsFlowProvider as GetSubscriptionsUseCaseImpl
import app.subscription.ui.PromoImageAdapter
import app.subscription.ui.SubscriptionAdapter

val featureSubscriptionModule = module {

    // parameters.get() takes the saved state handle from the values the caller passes when it
    // injects the view model, so callers must supply it through parametersOf or resolution fails.
    viewModel { parameters ->
        SimpleSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            analytics = get(),
        )
    }

    viewModel { parameters ->
        SpecialOfferSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            numberFormatProvider = get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            analyticsAdapter = get(),
        )
    }

    viewModel { parameters ->
        SliderSubscriptionViewModel(
            savedStateHandle = parameters.get(),
            getSubscriptionsUseCase = get(),
            buySubscriptionUseCase = get(),
            getUsersFeedbackUseCase = get(),
            analyticsAdapter = get(),
            numberFormatProvider = get(),
        )
    }

    /**
     * Adapters
     */
    factory {
        // factory creates a new adapter on each injection, so two screens never share one
        // adapter's state.
        SubscriptionAdapter()
    }
    factory {
        PromoImageAdapter()
    }

    /**
     * Utils
     */
    factory { SubscriptionAnalytics(get()) }

    /**
     * Users' feedback, read from resources.
     */
    single {
        // single keeps one repository for the container's lifetime, and every consumer shares that
        // instance.
        UserFeedbackRepository(
            context = get(),
        )
    }

    /**
     * UseCases.
     */
    single<GetSliderSubscriptionScreenUseCase> {
        // Both names are import aliases, so this binds GetUsersFeedbackUseCase to
        // UserFeedbackProvider, and lookups by either interface name resolve here.
        GetSliderSubscriptionScreenUseCaseImpl(get())
    }

    single<GetSubscriptionsUseCase> {
        // Both purchase use cases take the same billing manager and analytics bindings; the billing
        // manager comes from libBillingModule.
        GetSubscriptionsUseCaseImpl(get(), get())
    }

    single<BuySubscriptionUseCase> {
        BuySubscriptionUseCaseImpl(
            billingManager = get(),
            analyticsAdapter = get(),
        )
    }

    single<CheckHasSubscriptionUseCase> {
        // Takes the GetSubscriptionsUseCase single declared above, so subscription checks and the
        // screens read from the same instance.
        CheckHasSubscriptionUseCaseImpl(
            getSubscriptionsUseCase = get(),
        )
    }

    single<GetInAppSubscriptionScreenUseCase> {
        // The key-value storage has no binding in this module and must come from another module
        // loaded alongside it.
        GetInAppSubscriptionScreenUseCaseImpl(get(), get())
    }

    single<GetMultiCountSubscriptionScreenUseCase> {
        // The interface and Impl names are import aliases here too, so
        // GetMultiCountSubscriptionScreenUseCase resolves to a MultiCountSubscriptionResolver.
        GetMultiCountSubscriptionScreenUseCaseImpl(get(), get())
    }

    single<GetInitialSubscriptionScreenUseCase> {
        // Binds the interface to OnboardingSubscriptionResolver directly, with no alias, and
        // resolves its one dependency by constructor type.
        OnboardingSubscriptionResolver(get())
    }
}
