/*
 * Checks the settings screen as a returning user sees it. It covers each row's destination or
 * outgoing intent, the store link used for rating, the data-collection switch with its permission
 * dialog, and which analytics trackers receive events and user properties. openSettings must run
 * first. It sets the lateinit nav, wraps every tracker of AnalyticsManager in a Recording kept in
 * trackers, sets the COLLECT_DATASET config value and opens settings from the main toolbar menu.
 * awaitView and nextIntent then poll the nav host and the intents the activity has started.
 */
package com.cyridex.feature_settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.analytics.event.AnalyticsEvent
import app.analytics.settings.TrackingSettings
import app.analytics2.AnalyticsHandler
import app.analytics2.AnalyticsManager
import app.analytics3.AnalyticsTracker
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.analytics.AnalyticTracker
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.resetApp
import com.cyridex.feature_count_with_us.presentation.models.Source
import com.cyridex.feature_main_screen.startLibrary
import com.cyridex.feature_main_screen.view
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() = resetApp()

    private val storage get() = get<KeyValueStorage>(KeyValueStorage::class.java)
    /**
     * This app's store web page. It is the expected ending of the share text and the page rating
     * falls back to.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.countthis.count.things.counting.template.counter"
    private lateinit var nav: NavController
    /**
     * Keyed by the tracker each wrapper reports, so tests can look up recordings by
     * AnalyticTracker value.
     */
    private val trackers = HashMap<AnalyticTracker, Recording>()

    /** Starts the app as a returning user, records what reaches each tracker, and opens settings from the main screen's menu. */
    private fun openSettings(collectDataset: Boolean = true): View {
        nav = startLibrary()
        val list = (get<AnalyticsHandler>(AnalyticsHandler::class.java) as AnalyticsManager).trackers
        // Each slot of the list is replaced in place by a Recording of its tracker, so later
        // events pass through the wrapper. This happens after startup, so events sent before it
        // are not recorded.
        list.indices.forEach { i -> list[i] = Recording(list[i]).also { trackers[it.getTracker()] = it } }
        // Set before settings opens, so the screen reads this value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(ConfigKey.COLLECT_DATASET.keyName to collectDataset))
        nav.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        return awaitView()
    }

    private fun host() = (nav.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    private fun awaitView(): View {
        val host = host()
        var view: View? = null
        // The last fragment is only taken once its view holds the version text. This rules out any
        // fragment that is not the settings screen.
        awaitUntil { view = host.childFragmentManager.fragments.lastOrNull()?.view?.takeIf { it.findViewById<View>(R.id.versionTextView) != null }; view != null }
        return view!!
    }

    private fun click(view: View, id: Int) {
        view.requireViewById<View>(id).performClick()
    }

    private fun nextIntent(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes each intent as it returns it, so every call yields the next
        // one started. The loop waits until one exists.
        awaitUntil { intent = shadowOf(nav.activity).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun rowsOpenTheirScreensAndPages() {
        var view = openSettings()
        // The version shown is the app version, the same 1.0.0 the support link carries.
        assertEquals("Version 1.0.0", view.requireViewById<TextView>(R.id.versionTextView).text.toString())
        // Each help row opens the tutorial with its own type. Popping returns to settings, whose
        // view is awaited again before the next click.
        for ((id, type) in listOf(R.id.faqYoloButton to TutorialType.YOLO, R.id.faqCeButton to TutorialType.CE)) {
            click(view, id)
            awaitUntil { nav.currentDestination?.id == R.id.settingsTutorialFragment }
            assertEquals(type, nav.currentBackStackEntry?.arguments?.getSerializable("tutorialType"))
            nav.popBackStack()
            view = awaitView()
        }
        click(view, R.id.countWithUsButton)
        awaitUntil { nav.currentDestination?.id == R.id.settingsCountWithUsFragment }
        assertEquals(Source.SETTINGS, nav.currentBackStackEntry?.arguments?.getSerializable("source"))
        nav.popBackStack()

        click(view, R.id.shareAppButton)
        val chooser = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent, whose text ends with a space and then the
        // store link.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" $store"))
        click(view, R.id.contactUsButton)
        val support = nextIntent().data.toString()
        // The support link ends with the app version as a query parameter. The link itself is the
        // failure message.
        assertTrue(support, support.startsWith("https://app.example/count/android/support/?devname=") && support.endsWith("&appver=1.0.0"))
        click(view, R.id.privacyPolicyButton)
        assertEquals("https://app.example/count/android/privacy", nextIntent().data.toString())
        click(view, R.id.termsOfUseButton)
        assertEquals("https://app.example/count/android/terms", nextIntent().data.toString())

        // the toolbar's up button goes back to the main screen
        view.requireViewById<MaterialToolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().single().performClick()
        assertEquals(R.id.mainScreenFragment, nav.currentDestination?.id)
    }

    @Test
    fun rateOpensTheStoreAppOrElseTheStorePage() {
        val view = openSettings()
        val app = RuntimeEnvironment.getApplication()
        // With checkActivities on, starting an intent that no registered activity resolves throws.
        // Only the URIs added with handles can therefore be opened.
        shadowOf(app).checkActivities(true)
        val handles = { uri: String ->
            shadowOf(app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = uri; name = "Viewer" } },
            )
        }
        handles(store)
        // While only the web page resolves, rating opens it.
        click(view, R.id.rateAppButton)
        assertEquals(store, nextIntent().data.toString())
        handles("market://details?id=${app.packageName}")
        // Once the market URI resolves too, rating chooses it over the web page.
        click(view, R.id.rateAppButton)
        assertEquals("market://details?id=${app.packageName}", nextIntent().data.toString())
    }

    @Test
    fun switchOnAsksAndKeepsTheAnswerSwitchOffStoresFalse() {
        val view = openSettings()
        val switch = view.requireViewById<SwitchMaterial>(R.id.dataCollectionSwitch)
        awaitUntil { switch.isShown }
        assertFalse(switch.isChecked)
        // turning it on opens the permission dialog instead of switching
        switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitUntil { nav.currentDestination?.id == R.id.settingsDatasetPermissionDialogFragment }
        assertFalse(switch.isChecked)
        // the dialog's Allow closes it and the switch keeps the answer
        val dialog = { (host().childFragmentManager.fragments.lastOrNull() as? DialogFragment)?.dialog?.findViewById<View>(R.id.allowButton) }
        awaitUntil { dialog() != null }
        dialog()!!.performClick()
        awaitUntil { switch.isChecked && nav.currentDestination?.id == R.id.settingsFragment }
        // The granted answer is stored under the permission key as well as shown by the switch.
        assertTrue(storage.getBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED))

        // Turning the switch off needs no dialog: the stored permission simply becomes false.
        switch.performClick()
        awaitUntil { !storage.getBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED) }
        assertFalse(switch.isChecked)
        // Recording appends the enabled property to the event name, so the on and off taps appear
        // in the Firebase tracker as :true and then :false, in that order.
        assertEquals(listOf("settings_dataset_switch:true", "settings_dataset_switch:false"),
            trackers.getValue(AnalyticTracker.FIREBASE).events.filter { it.startsWith("settings_dataset") })
    }

    @Test
    fun switchIsHiddenWhenConfigTurnsCollectionOff() {
        val view = openSettings(collectDataset = false)
        // once the flag is read, the state it gives is shown
        awaitUntil { ConfigKey.COLLECT_DATASET.keyName in trackers.getValue(AnalyticTracker.AMPLITUDE).properties }
        awaitUntil { true }
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(view.requireViewById<View>(R.id.dataCollectionSwitch).isShown)
        assertFalse(view.requireViewById<View>(R.id.switchDivider).isShown)
    }

    @Test
    fun eventsAndUserPropertiesReachOnlyTheTrackersTheyName() {
        val view = openSettings()
        click(view, R.id.shareAppButton)
        // the event names no trackers, so it goes to the default two
        val withShare = trackers.filterValues { "settings_share_app_tap" in it.events }.keys
        assertEquals(setOf(AnalyticTracker.FIREBASE, AnalyticTracker.AMPLITUDE), withShare)
        // reading the config flag sets a user property that names Amplitude alone
        val withFlag = trackers.filterValues { ConfigKey.COLLECT_DATASET.keyName in it.properties }.keys
        assertEquals(setOf(AnalyticTracker.AMPLITUDE), withFlag)
    }

    /** Passes everything on to the app's tracker and notes the event and property names. */
    private class Recording(private val real: AnalyticsTracker) : AnalyticsTracker by real {
        val events = mutableListOf<String>()
        val properties = mutableListOf<String>()

        override fun trackEvent(analyticsEvent: AnalyticsEvent) {
            // An event with an enabled property is noted as name:value, for example
            // settings_dataset_switch:true. Other events are noted by name alone.
            events += analyticsEvent.name + (analyticsEvent.properties["enabled"]?.let { ":$it" } ?: "")
            real.trackEvent(analyticsEvent)
        }

        override fun setUserProperty(trackingSettings: TrackingSettings) {
            // The first component of the settings is noted, and the tests compare it with the
            // config key name.
            properties += trackingSettings.first
            real.setUserProperty(trackingSettings)
        }
    }
}
