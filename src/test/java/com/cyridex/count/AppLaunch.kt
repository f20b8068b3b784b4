/*
 * Shared helpers for the app-level Robolectric tests. launchApp builds and shows MainActivity and
 * returns its NavController, and it keeps the activity controller in the file-private launched so
 * resetApp can later tear down that same activity. Tests call launchApp inside a test and resetApp
 * from their @After, which also stops Koin and resets shared singletons between tests. awaitUntil
 * is the one waiting primitive: it advances the paused main looper in small steps while real
 * threads run. awaitLeaving builds on it to report which navigation graph the app moved into.
 */
package com.cyridex.count

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingStandIn
import com.cyridex.lib_config.ConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.stopKoin
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.presentation.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Starts the app as its launcher does: CountApp (Robolectric's application), then MainActivity.
 * Robolectric runs none of the manifest's providers, so the startup provider that starts the
 * process lifecycle (which the billing manager follows) is run here; and it leaves the window
 * invisible, which pauses the splash animation, so the window is made visible as the window
 * manager would. The machine gets a back camera, as Robolectric's camera shadows offer one.
 */
fun launchApp(): NavController {
    // This runs before the activity is built, because setup() below already takes the activity
    // through create, start and resume.
    Robolectric.setupContentProvider(InitializationProvider::class.java)
    com.cyridex.feature_take_photo.addBackCamera()
    // setup() runs create, start, postCreate, resume and visible in one go, and the controller is
    // stored for resetApp.
    launched = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: FragmentActivity = launched!!.get()
    // The decor view's parent is the window's view root, and dispatchAppVisibility is called on it
    // through reflection because the method is not public.
    ReflectionHelpers.callInstanceMethod<Any>(
        activity.window.decorView.parent, "dispatchAppVisibility",
        ClassParameter.from(Boolean::class.javaPrimitiveType, true),
    )
    val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    return host.navController
}

private var launched: ActivityController<MainActivity>? = null

/**
 * Ends the test's app: its activity is destroyed (so none of its views draws in the next test), Koin
 * stops, and the stand-ins that outlive it forget what the test gave them.
 */
fun resetApp() {
    // runCatching lets the teardown go on to stop Koin and reset the other state even if one of
    // the lifecycle steps throws.
    launched?.let { runCatching { it.pause().stop().destroy() } }
    launched = null
    stopKoin()
    BillingStandIn.reset()
    // This puts back the config defaults, which tests overwrite with their own maps through
    // setDefaultsAsync.
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(ConfigKey.defaults)
}

/**
 * This holds only while the controller's context is the activity itself; any other context makes
 * the cast throw.
 */
val NavController.activity: Activity get() = context as Activity

/** Runs the main looper, with real time for background work, until [done] holds. */
fun awaitUntil(done: () -> Boolean) {
    // 600 rounds of 50 ms of looper time give up after 30 s of simulated clock, and the 10 ms
    // sleeps add at least 6 s of real time.
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        // The real sleep gives background threads, which the looper clock does not drive, time to
        // finish their work.
        Thread.sleep(10)
    }
    // This is reached only when done never held in any of the 600 rounds.
    error("timed out")
}

/** Waits until the app leaves [destinationId] and gives the graph it went to. */
fun NavController.awaitLeaving(destinationId: Int): Int {
    awaitUntil { currentDestination?.id != destinationId }
    // The new destination's parent is the graph that holds it, and the !! throws if either the
    // destination or its parent is missing.
    return currentDestination!!.parent!!.id
}
