/*
 * Checks the rate prompts shown after a count, using objects from the Koin graph of a launched
 * app. One test routes to the custom rate dialog over a detection screen and reads the result it
 * sends back. Another runs ReviewManagerHolder first without and then with the review library's
 * fake. The last two write TOTAL_COUNTS and the time of the last platform review into
 * KeyValueStorage, then call ImageCache and CameraController from Koin to see whether each prompt
 * is due.
 */
package com.cyridex.feature_rate_result

import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ratedialog.ReviewManagerHolder
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitLeaving
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.google.android.play.core.review.ReviewException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.play.core.review.testing.FakeReviewManager
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ratedomain.CameraController
import ratedomain.ImageCache
import storage.KeyValueStorage

/** The rate prompts after a count: the custom dialog, the platform review and when each is due. */
@RunWith(RobolectricTestRunner::class)
class RateTest {

    @After
    fun tearDown() = resetApp()

    /**
     * Reads the global Koin context on every call, so it always follows the context of the app
     * currently running.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private val storage get() = koin<KeyValueStorage>()

    @Test
    fun theCustomDialogSendsTheRatingBackAndCloses() {
        // Stored before launch so that the splash does not route into the onboarding.
        koin<KeyValueStorage>().putBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN, true)
        val nav = launchApp()
        nav.awaitLeaving(R.id.splashFragment)
        // The dialog hangs off the detection graph, so detection arguments are needed: an empty
        // image Uri, the PIPES category, null and false.
        nav.navigate(
            R.id.feature_object_detection_navigation_graph,
            app.detection.ui.DetectionArgs(arrayOf(android.net.Uri.EMPTY), com.cyridex.lib_detection_core.domain.models.Category.PIPES, null, false).toBundle(),
        )
        val host = (nav.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        var rate: Int? = null
        // The listener is registered on the nav host's child manager under the dialog's key before
        // the dialog opens, so its result cannot be missed.
        host.childFragmentManager.setFragmentResultListener("RateDialogFragment", nav.activity as FragmentActivity) { _, it ->
            rate = it.getInt("RateDialogFragment")
        }
        nav.navigate(R.id.showRateDialog, bundleOf("detectionClass" to "BOXES"))
        awaitUntil { nav.currentDestination?.id == R.id.customRateDialog }
        val dialog = host.childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        // The dialog's content is built after the destination changes, so the rating bar is waited
        // for on its own.
        awaitUntil { dialog.dialog?.findViewById<RatingBar>(R.id.ratingBar) != null }

        // The test expects a rating to send the result and close the dialog, which returns
        // navigation to the detection screen.
        dialog.dialog!!.findViewById<RatingBar>(R.id.ratingBar)!!.rating = 5f
        awaitUntil { rate != null && nav.currentDestination?.id == R.id.detectionFragment }
        assertEquals(-1, rate)
    }

    @Test
    fun thePlatformReviewFailsWithoutThePlayStoreAndRunsToItsEndWithIt() {
        val activity = launchApp().activity
        var failure: Exception? = null
        // The success callback raises an error, so reaching it would fail the test. Only the
        // failure path, ending in a ReviewException, may be taken.
        koin<ReviewManagerHolder>().showRateDialog(activity, { error("finished") }, { failure = it })
        awaitUntil { failure is ReviewException }

        // The library's fake stands for the Play Store.
        var finished = false
        // With FakeReviewManager the flow runs to completion, and any failure is thrown straight
        // into the test.
        ReviewManagerHolder(FakeReviewManager(activity)).showRateDialog(activity, { finished = true }, { throw it })
        awaitUntil { finished }
    }

    @Test
    fun thePlatformReviewIsDueAtTheConfiguredCountThenEveryThirtyDays() {
        launchApp()
        // Each call both checks whether the prompt is due and, when it is, records the showing.
        // The second call at count 3 returns false for that reason.
        val due = { koin<ImageCache>()() }
        storage.putLong(StorageKey.TOTAL_COUNTS, 2)
        assertEquals(false, due())
        // The prompt becomes due once at a count of three.
        storage.putLong(StorageKey.TOTAL_COUNTS, 3)
        assertEquals(true, due())
        assertEquals(false, due())
        val day = TimeUnit.DAYS.toMillis(1)
        // A last showing 29 days ago is not enough but one 31 days ago is, so the required gap
        // falls between them.
        storage.putLong(StorageKey.PLATFORM_RATE_SHOWN_DATE, System.currentTimeMillis() - 29 * day)
        assertEquals(false, due())
        storage.putLong(StorageKey.PLATFORM_RATE_SHOWN_DATE, System.currentTimeMillis() - 31 * day)
        assertEquals(true, due())
    }

    @Test
    fun theCustomDialogIsDueOnEveryFifthCount() {
        launchApp()
        val due = { counts: Long -> storage.putLong(StorageKey.TOTAL_COUNTS, counts); koin<CameraController>()() }
        // The prompt is due when the count is a positive multiple of five: 5 and 10 give true,
        // while 0, 4 and 7 give false.
        assertEquals(listOf(false, false, true, false, true), listOf(0L, 4L, 5L, 7L, 10L).map(due))
        // a frequency of 0 turns it off
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(ConfigKey.CUSTOM_RATE_DIALOG_FREQUENCY.keyName to 0L))
        assertEquals(false, due(5L))
    }
}
