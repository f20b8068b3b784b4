/*
 * Drives the onboarding through the real MainActivity and navigation graph. It checks the order of
 * the screens, the answers each question screen needs and where the flow ends. The top-level
 * helpers are shared with the video onboarding test. startApp launches the app, applies config
 * values on top of the app defaults, waits until the splash is left and returns the activity with
 * its NavController. currentView finds the view of the fragment now shown, and idle advances the
 * main looper in small steps. The tests repeat one pattern: read currentView, click, then
 * awaitUntil the destination changes before reading the next view.
 */
package com.cyridex.feature_onboarding

import com.cyridex.count.resetApp
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitLeaving
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.presentation.MainActivity
import com.cyridex.feature_onboarding.presentation.Screen
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel.OnboardingViewAction
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_config.ConfigKey
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun classicOnboardingWalksToTheSubscriptionScreen() {
        val (activity, nav) = startApp()
        // The loop below expects the screens to appear in Screen.values() order, starting from
        // this one.
        assertEquals(R.id.welcomeFragment, nav.currentDestination?.id)
        // every screen of the default order, each left with Continue
        for (screen in Screen.values()) {
            assertEquals(screen.fragmentId, nav.currentDestination?.id)
            val view = currentView(activity)
            // On the privacy screen the description must hold clickable URL spans. Back must also
            // leave the user on the same screen, so only Continue moves on.
            if (screen == Screen.PRIVACY) {
                val description = view.requireViewById<TextView>(R.id.descriptionTextView)
                assertTrue(description.movementMethod is LinkMovementMethod)
                assertTrue((description.text as Spanned).getSpans(0, description.text.length, URLSpan::class.java).isNotEmpty())
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
                assertEquals(screen.fragmentId, nav.currentDestination?.id)
            }
            if (screen == Screen.PRECISION_QUESTION) {
                // Picking the second answer shows its description, which is compared with the
                // string resource.
                chooseAnswer(view, 1)
                assertEquals(
                    activity.getString(R.string.onboarding_precision_answer_some_errors_description),
                    view.requireViewById<TextView>(R.id.answerDescriptionTextView).text.toString(),
                )
            } else if (view.findViewById<RecyclerView>(R.id.answersRecyclerView) != null) {
                chooseAnswer(view, 0)
            }
            view.requireViewById<MaterialButton>(R.id.continueButton).performClick()
            // Waiting for the destination to change stops the next pass from reading the view of
            // the screen just left.
            awaitUntil { nav.currentDestination?.id != screen.fragmentId }
        }
        // a user without a subscription gets the paywall the config names (default "001")
        assertEquals(R.id.feature_subscription_simple_navigation_graph, nav.currentDestination?.parent?.id)
        // The paywall receives its placement and screen id as arguments of the current back stack
        // entry.
        assertEquals(Placement.INITIAL, nav.currentBackStackEntry?.arguments?.getSerializable("KEY_ARG_PLACEMENT"))
        assertEquals("001", nav.currentBackStackEntry?.arguments?.getString("KEY_ARG_SCREEN_ID"))
    }

    @Test
    fun configuredFlowWithQuestionEndsOnMainScreenForSubscribedUser() {
        // With an active weekly subscription and a purchase of it in BillingStandIn, the test
        // expects the flow to end on the main screen instead of a paywall.
        BillingStandIn.addSubscription("countthis.android.sub.1w", "$4.99", 4_990_000, "USD", "P1W")
        BillingStandIn.addPurchase("countthis.android.sub.1w")
        // The flow value is a JSON array of Screen names, here the welcome screen followed by one
        // question.
        val (activity, nav) = startApp(mapOf(ConfigKey.ONBOARDING_FLOW.keyName to """["WELCOME","COUNT_OBJECTS_QUESTION"]"""))
        currentView(activity).requireViewById<MaterialButton>(R.id.continueButton).performClick()
        awaitUntil { nav.currentDestination?.id != R.id.welcomeFragment }
        assertEquals(R.id.countObjectsQuestionFragment, nav.currentDestination?.id)

        val view = currentView(activity)
        val continueButton = view.requireViewById<MaterialButton>(R.id.continueButton)
        // Continue stays disabled until an answer is chosen.
        assertFalse(continueButton.isEnabled)
        chooseAnswer(view, 2)
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        awaitUntil { nav.currentDestination?.id != R.id.countObjectsQuestionFragment }

        // the main screen, or the count-with-us sheet it opens on a first entry
        assertEquals(R.id.feature_main_screen_navigation_graph, nav.currentDestination?.parent?.id)
        // getBackStackEntry throws when no entry has that destination. The failure therefore shows
        // the welcome screen was removed from the back stack.
        assertTrue(runCatching { nav.getBackStackEntry(R.id.welcomeFragment) }.isFailure)
    }

    @Test
    fun invalidOnboardingFlowFallsBackToTheDefaultOrder() {
        // Fetched once; each case only changes the config defaults that it reads.
        val configManager = GlobalContext.get().get<ConfigManager>()
        // The first five flows should fall back to the default order, whose step after welcome is
        // privacy: empty, an empty list, bad JSON, a repeated screen, and one not starting with
        // WELCOME. The last flow is valid, so it goes to the screen it names.
        val cases = mapOf(
            "" to R.id.privacyPolicyFragment,
            "[]" to R.id.privacyPolicyFragment,
            "not json" to R.id.privacyPolicyFragment,
            """["WELCOME","PRIVACY","WELCOME"]""" to R.id.privacyPolicyFragment,
            """["PRIVACY","WELCOME"]""" to R.id.privacyPolicyFragment,
            """["WELCOME","SAVE_MONEY_ADVANTAGE"]""" to R.id.saveMoneyAdvantageFragment,
        )
        for ((flow, expected) in cases) {
            setConfig(mapOf(ConfigKey.ONBOARDING_FLOW.keyName to flow))
            // Checks that the value reached the config before the view model is asked for its next
            // step.
            assertEquals(flow, configManager.getString(ConfigKey.ONBOARDING_FLOW))
            val viewModel = GlobalContext.get().get<OnboardingViewModel>()
            val actions = mutableListOf<OnboardingViewAction>()
            // Main.immediate starts the collector on the main thread at once, so the action sent
            // by onScreenCompleted is caught. The scope is cancelled after idle so collectors do
            // not pile up across cases.
            val scope = CoroutineScope(Dispatchers.Main.immediate)
            scope.launch { viewModel.actionFlow.collect { actions.add(it) } }
            viewModel.onScreenCompleted(Screen.WELCOME)
            idle()
            scope.cancel()
            // The flow string is the failure message, so a failure names the case that broke.
            // single() also requires that exactly one action was sent.
            assertEquals(flow, expected, (actions.single() as OnboardingViewAction.NavigateToFragment).fragmentId)
        }
    }

    private fun chooseAnswer(view: View, position: Int) {
        val answers = view.requireViewById<RecyclerView>(R.id.answersRecyclerView)
        // The view holder exists only once the RecyclerView has laid out that position. idle then
        // lets the effects of the click run.
        answers.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}

/** Sets remote config values the way the app reads them (the stand-in answers from its defaults). */
fun setConfig(values: Map<String, Any>) {
    // The given values are added over ConfigKey.defaults, so keys not passed keep the app's values
    // and a passed key overrides its default.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(ConfigKey.defaults + values)
}

/**
 * Five rounds of 100 ms of looper time, with short real sleeps between them. Delayed main-thread
 * work and work posted from other threads both get time to finish.
 */
fun idle() = repeat(5) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(10)
}

/**
 * Starts the app (CountApp, MainActivity, splash) with these config values and waits until the
 * splash has handed over to the onboarding.
 */
fun startApp(config: Map<String, Any> = emptyMap()): Pair<MainActivity, NavController> {
    val nav = launchApp()
    // ConfigManagerImpl puts the app defaults in when Koin creates it with the splash; these come after
    setConfig(config)
    // Returns once navigation has moved off the splash destination.
    nav.awaitLeaving(R.id.splashFragment)
    idle()
    return nav.activity as MainActivity to nav
}

fun currentView(activity: MainActivity): View {
    val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    // The primary navigation fragment is the screen being shown. requireView throws if that
    // fragment has no view yet.
    return host.childFragmentManager.primaryNavigationFragment!!.requireView()
}
