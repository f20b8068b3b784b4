/*
 * Checks the paywall rules without opening any screen. It covers which paywall the in-app,
 * onboarding and multi-count use cases from the app's Koin graph pick, the prices and discount the
 * two paywall view states compute, and the buy use case refusing a product billing never loaded.
 * Products are made by adding them to BillingStandIn and mapping the result to an available
 * Subscription, and resetApp runs after every test.
 */
package com.cyridex.feature_subscription

import com.cyridex.count.resetApp
import android.app.Activity
import billing.PurchaseResult
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel.SliderSubscriptionViewState
import com.cyridex.lib_billing.Subscription
import com.cyridex.lib_config.ConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import mapping.toSubscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import subscription.BuySubscriptionUseCase
import subscription.GetInAppSubscriptionScreenUseCase
import subscription.GetInitialSubscriptionScreenUseCase
import subscription.GetMultiCountSubscriptionScreenUseCase

/** The rules the paywalls rest on: which paywall the config picks, prices, and buying unloaded products. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionRulesTest {

    @After
    fun tearDown() = resetApp()

    /**
     * Looks up T in the global Koin context, so each call gets whatever the app's graph holds for
     * that type at that moment.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * micros is the price in millionths of the currency unit, so 52_140_000 is 52.14 USD; period
     * and trial are ISO-8601 durations such as P1Y and P3D.
     */
    private fun product(sku: String, micros: Long, period: String, trial: String? = null): Subscription =
        BillingStandIn.addSubscription(sku, "", micros, "USD", period, trial).toSubscription(Subscription.State.AVAILABLE)

    @Test
    fun configPicksThePaywallByCodeWithEachPlacesFallback() {
        val inApp = koin<GetInAppSubscriptionScreenUseCase>()
        val multiCount = koin<GetMultiCountSubscriptionScreenUseCase>()
        val initial = koin<GetInitialSubscriptionScreenUseCase>()
        // The shipped defaults: the onboarding's simple paywall; slider in the app (the first screen with its code).
        assertEquals(SubscriptionScreen.SIMPLE_INITIAL, initial())
        assertEquals(SubscriptionScreen.SLIDER_IN_APP, inApp())

        // The same three use-case instances answer differently after this call, so each one reads
        // the config when invoked. A code that names a paywall picks it: 001_internal gives the
        // simple in-app one and 002 the slider onboarding one. An unknown code falls back to the
        // place's own screen, here MULTI_COUNT.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                ConfigKey.INTERNAL_SUBSCRIPTION_ID.keyName to "001_internal",
                ConfigKey.ONBOARDING_SUBSCRIPTION_ID.keyName to "002",
                ConfigKey.MULTI_COUNT_SUBSCRIPTION_ID.keyName to "no such paywall",
            )
        )
        assertEquals(SubscriptionScreen.SIMPLE_IN_APP, inApp())
        assertEquals(SubscriptionScreen.SLIDER_INITIAL, initial())
        assertEquals(SubscriptionScreen.MULTI_COUNT, multiCount())
    }

    @Test
    fun pricesAreFormattedInTheProductsCurrencyAndPerWeek() {
        val year = product("countthis.android.sub.1y", 52_140_000, "P1Y")
        val week = product("countthis.android.sub.1w3trial", 4_990_000, "P1W", "P3D")
        val state = SliderSubscriptionViewState(
            app.platform.NumberFormatProvider.INSTANCE, year, null, week,
            trialSwitchChecked = false, yearSubscriptionSelected = true, weekSubscriptionSelected = false,
            feedbackItems = emptyList(), promoImageItems = emptyList(),
        )
        // 52.14 over 52 weeks is 1.0027, shown as $1.00; spread over 12 months it would read
        // $4.35, so this value is the per-week price.
        assertEquals("\$52.14", state.yearPrice)
        assertEquals("\$1.00", state.yearMonthlyPrice)

        // Takes the week product first and the year product second, the reverse of the slider
        // state's order, with the trial switch on.
        val simple = SimpleSubscriptionViewModel.SubscriptionViewState(week, year, trialSwitchChecked = true)
        assertEquals(3, simple.discountPercent)
        assertEquals(R.string.onboarding_subscription_price_template_week_2, simple.priceTemplateRes)
    }

    @Test
    fun buyingAProductThatIsNotLoadedFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notLoaded = product("countthis.android.sub.1w", 4_990_000, "P1W")

        // BillingStandIn holds the product, but this test never waits for the app's billing to
        // load it, so the purchase is refused and BillingStandIn records no purchase.
        val result = runBlocking { koin<BuySubscriptionUseCase>()(activity, notLoaded) }

        assertEquals(PurchaseResult.PurchaseError, result)
        assertEquals(emptyList<Any>(), BillingStandIn.purchases)
    }
}
