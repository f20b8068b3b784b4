/*
 * Registers the special offer feature with Koin: a repository backed by key-value storage, four
 * use cases that each wrap that repository, an interactor built from those use cases, and an
 * overlay renderer fed by analytics. Every binding is a single created on first request, so all
 * use cases share one repository instance.
 */
package com.cyridex.feature_special_offer.di

import storage.KeyValueStorage
import com.cyridex.feature_special_offer.domain.impl.SpecialOfferInteractorImpl
import specialofferanalytics.OverlayRenderer
import repository.SpecialOfferRepository
import specialoffer.SpecialOfferStorage
import callback.CheckShowSpecialOfferNotificationUseCase as SpecialOfferActiveCheckUseCase
import callback.SetShowSpecialOfferNotificationUseCase as SpecialOfferDismissUseCase
import callback.SetShowSpecialOfferSubscriptionScreenUseCase as SpecialOfferFlagUseCase
import specialoffer.SpecialOfferInteractor
import callback.CheckShowSpecialOfferSubscriptionScreenUseCase as SpecialOfferStoreUseCase
import app.analytics2.AnalyticsHandler
import app.specialoffer.SpecialOfferActiveChecker
import app.specialoffer.SpecialOfferDismisser
import app.specialoffer.SpecialOfferFlagSetter
import app.specialoffer.SpecialOfferStore
import org.koin.dsl.module

val featureSpecialOfferModule = module {

    // KeyValueStorage is not bound here, so another loaded module must provide it, or Koin fails
    // when this repository is first resolved.
    single<SpecialOfferRepository> { SpecialOfferStorage(get<KeyValueStorage>()) }
    single<SpecialOfferActiveCheckUseCase> { SpecialOfferActiveChecker(get<SpecialOfferRepository>()) }
    single<SpecialOfferDismissUseCase> { SpecialOfferDismisser(get<SpecialOfferRepository>()) }
    single<SpecialOfferStoreUseCase> { SpecialOfferStore(get<SpecialOfferRepository>()) }
    single<SpecialOfferFlagUseCase> { SpecialOfferFlagSetter(get<SpecialOfferRepository>()) }
    single<SpecialOfferInteractor> {
        // Arguments are positional, so their order must match the constructor: active check,
        // store, dismiss, flag.
        SpecialOfferInteractorImpl(
            get<SpecialOfferActiveCheckUseCase>(),
            get<SpecialOfferStoreUseCase>(),
            get<SpecialOfferDismissUseCase>(),
            get<SpecialOfferFlagUseCase>(),
        )
    }
    // Bound to its own class rather than an interface, and AnalyticsHandler must also come from
    // another module.
    single { OverlayRenderer(get<AnalyticsHandler>()) }
}
