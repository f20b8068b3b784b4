/*
 * Holds the paywall flow shared by subscription screens. Subclasses supply the placement, screen
 * id and selected product, and decide how to store loaded products and how to close.
 * loadSubscriptions fills the screen or closes it unpaid. A subscribe click runs the purchase in
 * viewModelScope and closes with success only after a completed purchase. Close and purchase
 * events go through the analytics object.
 */
package com.cyridex.feature_subscription.presentation.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.cyridex.analytics.AnalyticTracker
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_base.BaseViewModel
import com.cyridex.lib_billing.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.event.AnalyticsEvent
import app.subscription.tracking.SubscriptionAnalytics
import mvi.ViewAction
import mvi.ViewState
import billing.PurchaseResult
import billing.SubscriptionsState as SubscriptionsResult
import logging.Logger
import subscription.BuySubscriptionUseCase
import subscription.GetSubscriptionsUseCase

abstract class BaseSubscriptionViewModel<VS : ViewState, A : ViewAction>(
    protected val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    protected val buySubscriptionUseCase: BuySubscriptionUseCase,
    val analytics: SubscriptionAnalytics,
) : BaseViewModel<VS, A>() {

    /**
     * placement and screenId are attached to every analytics event sent from this class.
     */
    protected abstract val placement: Placement
    protected abstract val screenId: String
    protected abstract fun getSelectedSubscription(): Subscription?

    protected abstract fun addSubscriptionsToState(subscriptions: List<Subscription>): Boolean
    protected abstract fun closeScreen(success: Boolean)

    /**
     * Passes null as the extra event parameter, as no product is involved.
     */
    fun onCloseClicked() {
        analytics.track(
            screenId,
            placement,
            "subscription_close",
            null,
        )
        closeScreen(false)
    }

    fun onSubscribeButtonClicked(activity: FragmentActivity) {
        val currentSubscription = getSelectedSubscription()
        // With no selected subscription the click does nothing and sends no event.
        if (currentSubscription != null) {
            viewModelScope.launch {
                // Suspends until the billing flow reports success, cancellation or error.
                when (buySubscriptionUseCase(activity, currentSubscription)) {
                    is PurchaseResult.PurchaseSuccess -> {
                        analytics.track(
                            screenId,
                            placement,
                            "subscription_buy",
                            "product_id" to currentSubscription.id,
                        )

                        val sku = currentSubscription.id
                        val currency = currentSubscription.currency
                        val isTrialSubscription = currentSubscription.hasTrialPeriod
                        // Trials report zero, so a trial priced 4.99 sends af_price "0.0", while a
                        // paid 4.99 sends "4.99" from Float.toString.
                        val priceAmount = if (isTrialSubscription) 0f else currentSubscription.priceValue
                        val revenueAmount =
                            if (isTrialSubscription) 0f else currentSubscription.revenue

                        // A second event, "all_subs", goes only to the AppsFlyer tracker with
                        // product id, price, currency, revenue and content type.
                        analytics.analyticsManager.trackEvent(
                            AnalyticsEvent("all_subs", AnalyticTracker.APPSFLYER).apply {
                                addProperty("af_content_id", sku)
                                addProperty("af_price", priceAmount.toString())
                                addProperty("af_currency", currency)
                                addProperty("af_revenue", revenueAmount.toString())
                                addProperty("af_content_type", "SUBS")
                            }
                        )

                        // Called after both events are handed to analytics, so the screen closes
                        // with success only once the purchase is recorded.
                        closeScreen(true)
                    }

                    is PurchaseResult.PurchaseCancelled -> {
                        // Cancelled or failed purchases are only logged and leave the paywall
                        // open.
                        Logger.d("Purchase cancelled")
                    }

                    is PurchaseResult.PurchaseError -> {
                        Logger.error("Purchase failed")
                    }
                }
            }
        }
    }

    suspend fun loadSubscriptions() {
        // stateIn suspends until the flow's first value. Only that value is read here, and later
        // emissions are never looked at by this method.
        val subscriptionResult = getSubscriptionsUseCase().stateIn(viewModelScope).value
        // Any result other than a loaded list closes the paywall unpaid; the Boolean from
        // addSubscriptionsToState is ignored.
        when (subscriptionResult) {
            is SubscriptionsResult.SubscriptionsLoaded ->
                addSubscriptionsToState(subscriptionResult.subscriptions)

            // Dispatched, because a close sent while the view model is being created, before the
            // screen collects its actions, would be lost.
            else -> withContext(Dispatchers.Main) {
                closeScreen(false)
            }
        }
    }
}
