/*
 * Decides whether the special-offer notification should appear and, when it does, opens a
 * one-minute window in which the subscription-screen offer is on. The check use case decides. On
 * true, the method calls the notification set use case, turns the subscription-screen flag on, and
 * launches a coroutine that turns the flag off again after the delay. The method returns at once
 * and does not wait for that coroutine.
 */
package com.cyridex.feature_special_offer.domain.impl

import callback.CheckShowSpecialOfferNotificationUseCase
import callback.CheckShowSpecialOfferSubscriptionScreenUseCase
import callback.SetShowSpecialOfferNotificationUseCase
import callback.SetShowSpecialOfferSubscriptionScreenUseCase
import specialoffer.SpecialOfferInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class SpecialOfferInteractorImpl(
    private val checkShowSpecialOfferNotificationUseCase: CheckShowSpecialOfferNotificationUseCase,
    private val checkShowSpecialOfferSubscriptionScreenUseCase: CheckShowSpecialOfferSubscriptionScreenUseCase,
    private val setShowSpecialOfferNotificationUseCase: SetShowSpecialOfferNotificationUseCase,
    private val setShowSpecialOfferSubscriptionScreenUseCase: SetShowSpecialOfferSubscriptionScreenUseCase,
) : SpecialOfferInteractor {

    override fun isShowSpecialOfferNotification(): Boolean {
        return if (checkShowSpecialOfferNotificationUseCase()) {
            // Both set calls happen before true is returned, so a caller that reacts to true
            // already sees the subscription-screen flag on.
            setShowSpecialOfferNotificationUseCase()
            setShowSpecialOfferSubscriptionScreenUseCase(true)
            // The subscription screen offer is only kept for one minute
            CoroutineScope(SupervisorJob()).launch {
                // The scope is made here and never stored, so nothing can cancel it, and the reset
                // to false runs even if the caller has gone away.
                delay(1.minutes)
                setShowSpecialOfferSubscriptionScreenUseCase(false)
            }
            true
        } else {
            false
        }
    }
}
