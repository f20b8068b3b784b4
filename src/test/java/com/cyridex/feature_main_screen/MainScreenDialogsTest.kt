/*
 * These tests cover the dialogs the main screen opens on entry, driven through the NavController
 * that startLibrary returns with its preferences seeded by key. Each test waits for a dialog
 * destination and clicks a button found through dialogView. It then checks the stored flags
 * through prefs and where the navigation or a started intent went.
 */
package com.cyridex.feature_main_screen

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.resetApp
import com.cyridex.lib_config.ConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialogs the main screen opens on entry, each on its own condition. */
@RunWith(RobolectricTestRunner::class)
class MainScreenDialogsTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun countWithUsOpensOnceAndItsButtonStartsCounting() {
        // With nothing seeded, count-with-us is the dialog that opens.
        val nav = startLibrary(emptyMap())
        awaitUntil { nav.currentDestination?.id == R.id.countWithUsBottomSheetDialogFragment }
        // Its pager holds nine pages.
        assertEquals(9, nav.dialogView<ViewPager2>(R.id.vpViewPager).adapter!!.itemCount)
        // The shown flag is already stored while the dialog is still open, before any button has
        // been pressed.
        assertTrue(nav.prefs.getBoolean("KEY_COUNT_WITH_US_SHOWN", false))
        // The button leads from the dialog into the take-picture graph.
        nav.dialogView<android.view.View>(R.id.btnUnderstand).performClick()
        awaitUntil { nav.currentDestination?.parent?.id == R.id.feature_take_picture_navigation_graph }
    }

    @Test
    fun subscriberSeesTheMultiCountAnnouncementThenTheSurvey() {
        BillingStandIn.addSubscription("countthis.android.sub.1w", "$4.99", 4_990_000, "USD", "P1W")
        BillingStandIn.addPurchase("countthis.android.sub.1w")
        // Count-with-us is marked as shown so it stays closed, and the total counts are set to 10
        // and the session to 5.
        val nav = startLibrary(mapOf("KEY_COUNT_WITH_US_SHOWN" to true, "KEY_TOTAL_COUNTS" to 10L, "KEY_SESSION" to 5L))
        // after the app has set its own defaults
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            ConfigKey.defaults.mapValues { it.value.toString() } + ("survey_link" to "https://survey.example/count"),
        )
        // the subscription loads after the start; each entry asks again
        awaitUntil {
            // Re-entering while on the main screen repeats the entry checks until the announcement
            // is the destination.
            if (nav.currentDestination?.id == R.id.mainScreenFragment) nav.reenter()
            nav.currentDestination?.id == R.id.newFeatureMultiCountDialog
        }
        nav.dialogView<android.view.View>(R.id.gotItButton).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }

        // once multi-count mode is on, the survey's turn comes
        nav.prefs.edit().putBoolean("IS_MULTI_COUNT_MODE_SELECTED", true).commit()
        // Re-entry makes the main screen read the flag that was just written to the preferences.
        nav.reenter()
        awaitUntil { nav.currentDestination?.id == R.id.surveyDialogFragment }
        // later closes it without using it up; it may come back after a week
        nav.dialogView<android.view.View>(R.id.laterButton).performClick()
        // Later returns to the main screen without storing the consumed flag.
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }
        assertFalse(nav.prefs.contains("KEY_SURVEY_DIALOG_CONSUMED"))
        // Removing the shown date lets the survey open again at once instead of after a week.
        nav.prefs.edit().remove("KEY_SURVEY_DIALOG_SHOWN_DATE").commit()
        nav.reenter()
        awaitUntil { nav.currentDestination?.id == R.id.surveyDialogFragment }
        nav.dialogView<android.view.View>(R.id.surveyButton).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }
        // The survey button opens the survey_link value from the config as a view intent.
        val opened = shadowOf(nav.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://survey.example/count", opened.dataString)
        // Only the survey button marks the survey as consumed.
        assertTrue(nav.prefs.getBoolean("KEY_SURVEY_DIALOG_CONSUMED", false))
    }
}
