/*
 * Runs the paywalls through the app's real start. launchApp starts the app, the helper waits until
 * BillingManager reports its products loaded, and it then navigates to a paywall's nav graph with
 * the screen code and placement as arguments. Five products are added to BillingStandIn before
 * each start, and their micros and formatted prices feed the texts the tests read back. Results a
 * paywall hands its caller are caught by a fragment-result listener on the nav host's child
 * fragment manager, and isSubscribed reads the first value of the subscription check's flow. A
 * last group opens paywalls before billing has loaded and expects each one to close unpaid.
 */
package com.cyridex.feature_subscription

import com.cyridex.count.resetApp
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import billing.BillingManager
import billing.SubscriptionsState
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import specialoffer.SpecialOfferInteractor
import subscription.CheckHasSubscriptionUseCase
import subscription.GetInAppSubscriptionScreenUseCase

/** The paywalls, purchases and the special offer, run through the real app start. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @After
    fun tearDown() = resetApp()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Throws when the view is missing, so a test fails at the lookup rather than on an empty text.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Blocks on the first value the check's flow emits, which gives the subscription state as it
     * stands now.
     */
    private fun isSubscribed() = runBlocking { koin<CheckHasSubscriptionUseCase>()().first() }

    /**
     * The 1y10 product at 9.99 is the one the special offer prices against the 29.99 yearly
     * product; the others are the weekly and yearly products with and without a three-day trial.
     */
    private fun addProducts() {
        BillingStandIn.addSubscription("countthis.android.sub.1w", "$4.99", 4_990_000, "USD", "P1W")
        BillingStandIn.addSubscription("countthis.android.sub.1w3trial", "$4.99", 4_990_000, "USD", "P1W", "P3D")
        BillingStandIn.addSubscription("countthis.android.sub.1y", "$29.99", 29_990_000, "USD", "P1Y")
        BillingStandIn.addSubscription("countthis.android.sub.1y3trial", "$29.99", 29_990_000, "USD", "P1Y", "P3D")
        BillingStandIn.addSubscription("countthis.android.sub.1y10", "$9.99", 9_990_000, "USD", "P1Y")
    }

    /** Starts the app, waits for billing to load its products, and opens the paywall as its callers do. */
    private fun openPaywall(screen: SubscriptionScreen, placement: Placement): Pair<Activity, NavController> {
        val nav = launchApp()
        awaitUntil { koin<BillingManager>().subscriptionsState.value is SubscriptionsState.SubscriptionsLoaded }
        nav.navigate(screen.navGraphId, bundleOf("KEY_ARG_SCREEN_ID" to screen.code, "KEY_ARG_PLACEMENT" to placement))
        // gotItButton is the purchase button every paywall tested here has, so its presence means
        // the screen's layout is up.
        awaitUntil { nav.activity.findViewById<View>(R.id.gotItButton) != null }
        return nav.activity to nav
    }

    /** Listens for the result the paywall returns to its caller; the function gives it once it came. */
    private fun paywallResult(activity: Activity): () -> Int? {
        // Captured by both the listener and the returned function, so the function reads the value
        // the listener stored, which is null until a result has come.
        var result: Int? = null
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.setFragmentResultListener("BaseSubscriptionFragment", activity) { _, bundle ->
                result = bundle.getInt("BaseSubscriptionFragment")
            }
        return { result }
    }

    @Test
    fun initialPaywallShowsItsPriceAndClosesToTheMainScreenUnpaid() {
        addProducts()
        val (activity, nav) = openPaywall(SubscriptionScreen.SIMPLE_INITIAL, Placement.INITIAL)

        assertEquals(R.id.simpleSubscriptionFragment, nav.currentDestination?.id)
        awaitUntil { activity.text(R.id.priceTextView).isNotEmpty() }
        // 4,990,000 micros over the P1W period gives $4.99 per week on the onboarding paywall.
        assertEquals("\$4.99 per week", activity.text(R.id.priceTextView))

        activity.findViewById<View>(R.id.skipButton)!!.performClick()
        // The initial placement goes on to the main screen's graph instead of returning to a
        // caller.
        awaitUntil { nav.currentDestination?.parent?.id == R.id.feature_main_screen_navigation_graph }
        assertFalse(isSubscribed())
    }

    @Test
    fun purchaseCancelledStaysUnpaidAndPurchaseMadeToSucceedSubscribes() {
        addProducts()
        val (activity, nav) = openPaywall(SubscriptionScreen.SIMPLE_IN_APP, Placement.IN_APP)
        val result = paywallResult(activity)

        // The stand-in answers unpaid: the purchase is cancelled and the paywall stays.
        activity.findViewById<View>(R.id.gotItButton)!!.performClick()
        // Nothing changes on screen to wait for, so the clock is advanced 500 ms in five steps to
        // let the cancelled purchase finish before the checks.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertEquals(R.id.simpleSubscriptionFragment, nav.currentDestination?.id)
        assertFalse(isSubscribed())

        // From here BillingStandIn answers a purchase as paid.
        BillingStandIn.setPurchaseSucceeds(true)
        activity.findViewById<View>(R.id.gotItButton)!!.performClick()
        awaitUntil { result() != null }

        assertEquals(Activity.RESULT_OK, result())
        // Exactly one purchase is recorded, because the cancelled attempt left nothing in
        // BillingStandIn.
        assertEquals(listOf("countthis.android.sub.1w"), BillingStandIn.purchases.single().skus)
        assertTrue(isSubscribed())
        awaitUntil { nav.currentDestination?.id != R.id.simpleSubscriptionFragment }
    }

    @Test
    fun specialOfferIsAllowedOnceAndItsPaywallShowsTheSaving() {
        addProducts()
        val (activity, _) = openPaywall(SubscriptionScreen.SPECIAL_OFFER, Placement.SPECIAL_OFFER)
        val interactor = koin<SpecialOfferInteractor>()

        // The first ask allows the offer notification and the second refuses it, so the offer is
        // shown only once.
        assertTrue(interactor.isShowSpecialOfferNotification())
        assertFalse(interactor.isShowSpecialOfferNotification())
        // While the offer runs, the in-app paywall is the special offer.
        assertEquals(SubscriptionScreen.SPECIAL_OFFER, koin<GetInAppSubscriptionScreenUseCase>()())

        awaitUntil { activity.text(R.id.saveTextView).isNotEmpty() }
        // 9.99 against 29.99 saves 20.00, which is 66.7% of 29.99 and is shown rounded as 67%;
        // 9.99 over 52 weeks is 0.192, hence "Less than $0.2".
        assertEquals("Save 67%", activity.text(R.id.saveTextView))
        assertEquals("\$29.99 \$9.99 per year", activity.text(R.id.priceTextView))
        assertEquals("Less than \$0.2 per week", activity.text(R.id.lessThenTextView))
    }

    @Test
    fun inAppSliderPaywallShowsItsPricesAndClosesBackWithACancelledResult() {
        addProducts()
        val (activity, nav) = openPaywall(SubscriptionScreen.SLIDER_IN_APP, Placement.IN_APP)
        val result = paywallResult(activity)
        awaitUntil { activity.text(R.id.weekSubscriptionButton).isNotEmpty() }
        assertEquals("\$4.99 per week", activity.text(R.id.weekSubscriptionButton))
        // 29.99 over 52 weeks is 0.5767, shown as $0.58.
        assertEquals("\$29.99 per year, only \$0.58 per week", activity.text(R.id.yearSubscriptionButton))

        activity.findViewById<View>(R.id.skipButton)!!.performClick()
        awaitUntil { result() != null }
        // Skipping an in-app paywall hands RESULT_CANCELED to the caller and closes the paywall,
        // unlike the initial placement, which moves on to the main screen.
        assertEquals(Activity.RESULT_CANCELED, result())
        awaitUntil { nav.currentDestination?.id != R.id.sliderSubscriptionFragment }
        assertFalse(isSubscribed())
    }

    /** Opens [screen] at the app's start, before billing has loaded, and sees it close unpaid. */
    private fun closesBeforeBillingHasLoaded(screen: SubscriptionScreen, placement: Placement): NavController {
        addProducts()
        // Unlike openPaywall, no wait for loaded products follows, so the paywall opens while
        // billing is still unconnected.
        val nav = launchApp()
        // billing connects a second after the start: nothing is loaded yet
        assertFalse(koin<BillingManager>().subscriptionsState.value is SubscriptionsState.SubscriptionsLoaded)
        nav.navigate(screen.navGraphId, bundleOf("KEY_ARG_SCREEN_ID" to screen.code, "KEY_ARG_PLACEMENT" to placement))
        // only what is due runs, so that the clock stays before billing's connection
        repeat(100) { if (nav.currentDestination?.parent?.id == screen.navGraphId) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Checks the whole back stack rather than only the current destination, so a paywall left
        // underneath another screen would also fail.
        assertFalse(nav.currentBackStack.value.any { it.destination.parent?.id == screen.navGraphId })
        assertFalse(isSubscribed())
        // Returned so the caller can check where the app went after the paywall closed.
        return nav
    }

    @Test
    fun initialPaywallOpenedBeforeBillingHasLoadedClosesUnpaidToTheMainScreen() {
        val nav = closesBeforeBillingHasLoaded(SubscriptionScreen.SIMPLE_INITIAL, Placement.INITIAL)
        // Only the initial placement is checked for where it lands: it moves on to the main
        // screen's graph.
        assertEquals(R.id.feature_main_screen_navigation_graph, nav.currentDestination?.parent?.id)
    }

    @Test
    fun sliderPaywallOpenedBeforeBillingHasLoadedClosesUnpaid() {
        closesBeforeBillingHasLoaded(SubscriptionScreen.SLIDER_IN_APP, Placement.IN_APP)
    }

    @Test
    fun specialOfferPaywallOpenedBeforeBillingHasLoadedClosesUnpaid() {
        closesBeforeBillingHasLoaded(SubscriptionScreen.SPECIAL_OFFER, Placement.SPECIAL_OFFER)
    }
}
