/*
 * These tests check the free-count limit against the running app. Each test launches MainActivity
 * and then uses the global Koin context to add counts, read the limit and run the check made
 * before a count. SwitcherHost places the count switcher in a bare container, so its text and its
 * tap can be checked outside the camera flow. The billing tests wait until the billing manager
 * reports loaded subscriptions before checking. BillingStandIn is seeded before launch to make the
 * user a subscriber, and that turns the check's answer from true to false.
 */
package com.cyridex.feature_count_limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import app.callbacks2.LongSupplier
import app.callbacks2.PermissionChecker
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import countrepository.CountLimitRepository
import billing.BillingManager
import billing.SubscriptionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import storage.KeyValueStorage

/** Stands for the camera and detection screens, whose layouts hold the count switcher. */
class SwitcherHost : Fragment() {
    /**
     * The container needs an id for the add in onViewCreated to target; switcherSwitch + 1 differs
     * from the switch's own id, so the test's lookup of switcherSwitch finds only the switch.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
        FragmentContainerView(requireContext()).apply { id = R.id.switcherSwitch + 1 }

    override fun onViewCreated(view: android.view.View, state: Bundle?) {
        // The class is looked up by name and cast to Fragment without a check; add(id, Class,
        // Bundle) then creates it through the fragment factory.
        @Suppress("UNCHECKED_CAST")
        val switcher = Class.forName("com.cyridex.feature_count_limit.presentation.fragments.CountSwitcherFragment")
        childFragmentManager.beginTransaction().add(view.id, switcher as Class<Fragment>, null).commit()
    }
}

/** The free-count limit: the switcher, the stored free counts and the check before a count. */
@RunWith(RobolectricTestRunner::class)
class CountLimitTest {

    @After
    fun tearDown() = resetApp()

    /**
     * This resolves from the global Koin context on every call, so it only works while the app's
     * Koin is started.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun theSwitcherShowsUsedOfFreeCountsAndATapAsksForTheInAppPaywall() {
        val activity = launchApp().activity as FragmentActivity
        var asked: Bundle? = null
        // The listener is registered before the switcher is added, so a result sent as soon as the
        // switch is checked is not missed; it is delivered while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener("OPEN_SUBSCRIPTION_SCREEN_KEY", activity) { _, it -> asked = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SwitcherHost()).commitNow()
        val switch = { activity.findViewById<CompoundButton?>(R.id.switcherSwitch) }
        // The text starts at 0/3 against three free counts, and isShown also waits until the
        // switch and all its parents are visible.
        awaitUntil { switch()?.text == "0/3" && switch()!!.isShown }

        // One increment moves the text to 1/3.
        koin<CountLimitRepository>().incrementCount()
        awaitUntil { switch()?.text == "1/3" }
        // Three more increments make four counts in all, and the text is awaited at 3/3.
        repeat(3) { koin<CountLimitRepository>().incrementCount() }
        awaitUntil { switch()?.text == "3/3" }

        // Checking the switch once the free counts are used up is what sends the request for the
        // in-app paywall.
        switch()!!.isChecked = true
        awaitUntil { asked != null }
        assertEquals(SubscriptionScreen.SLIDER_IN_APP, asked!!.getSerializable("KEY_SUBSCRIPTION_SCREEN"))
        assertEquals(Placement.IN_APP, asked!!.getSerializable("KEY_PLACEMENT"))
    }

    @Test
    fun freeCountsAreTakenFromConfigOnceAndKept() {
        launchApp()
        // The LongSupplier gives the free count limit of 3, and the same value is stored under
        // FREE_COUNTS.
        assertEquals(3L, koin<LongSupplier>()())
        assertEquals(3L, koin<KeyValueStorage>().getLong(StorageKey.FREE_COUNTS, -1))
        // A new config default of 10 set afterwards is ignored, because the stored 3 is kept.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(ConfigKey.FREE_COUNTS.keyName to 10L))
        assertEquals(3L, koin<LongSupplier>()())
    }

    /** The check before a count, in a scope of its own as the detection screen's. */
    private fun subscriptionNeeded(): Boolean = runBlocking {
        // A fresh Job replaces runBlocking's own, so cancelling the scope afterwards ends only
        // what the check started in it, not the runBlocking.
        val scope = CoroutineScope(coroutineContext + Job())
        koin<PermissionChecker>().checkPermission(scope).also { scope.cancel() }
    }

    @Test
    fun aCountNeedsTheSubscriptionOnlyOnceTheFreeCountsAreUsedUp() {
        launchApp()
        awaitUntil { koin<BillingManager>().subscriptionsState.value is SubscriptionsState.SubscriptionsLoaded }
        // With a limit of 3, two counts leave one free count and the check answers false; the
        // third count uses it up and the check turns true.
        repeat(2) { koin<CountLimitRepository>().incrementCount() }
        assertEquals(false, subscriptionNeeded())
        koin<CountLimitRepository>().incrementCount()
        assertEquals(true, subscriptionNeeded())
    }

    @Test
    fun aSubscriberCountsPastTheFreeCounts() {
        // The price is given both as text and in micros (4_990_000 for 4.99), and P1W is the
        // weekly period; the purchase exists before launch.
        BillingStandIn.addSubscription("countthis.android.sub.1w", "$4.99", 4_990_000, "USD", "P1W")
        BillingStandIn.addPurchase("countthis.android.sub.1w")
        launchApp()
        awaitUntil { koin<BillingManager>().subscriptionsState.value is SubscriptionsState.SubscriptionsLoaded }
        // Five counts pass the three free ones, yet the subscriber's check stays false.
        repeat(5) { koin<CountLimitRepository>().incrementCount() }
        assertEquals(false, subscriptionNeeded())
    }
}
