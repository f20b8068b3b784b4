/*
 * With ONBOARDING_ID set to 2, the app shows the video onboarding. The Next button pages the
 * ViewPager2 through every VideoItem, and its label switches from the start text to the continue
 * text once past the first page. A click on the last page leaves for the subscription screen.
 */
package com.cyridex.feature_onboarding

import com.cyridex.count.resetApp
import androidx.viewpager2.widget.ViewPager2
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.awaitUntil
import com.cyridex.feature_onboarding_video.domain.models.VideoItem
import com.cyridex.lib_config.ConfigKey
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingVideoTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun videoOnboardingPagesThroughToTheSubscriptionScreen() {
        val (activity, nav) = startApp(mapOf(ConfigKey.ONBOARDING_ID.keyName to 2L))
        assertEquals(R.id.onboardingVideoFragment, nav.currentDestination?.id)
        val view = currentView(activity)
        val pager = view.requireViewById<ViewPager2>(R.id.videoViewPager)
        val next = view.requireViewById<MaterialButton>(R.id.nextButton)
        // Waits until the adapter holds one page per VideoItem before clicking, so the clicks do
        // not get ahead of the data.
        awaitUntil { pager.adapter?.itemCount == VideoItem.values().size }
        assertEquals(activity.getString(R.string.onboarding_video_lets_start), next.text.toString())
        for (page in 1 until VideoItem.values().size) {
            next.performClick()
            // Each click moves one page. The wait keeps the next click from landing before the
            // page has changed.
            awaitUntil { pager.currentItem == page }
            idle()
            assertEquals(activity.getString(R.string.onboarding_video_continue), next.text.toString())
        }
        next.performClick()
        awaitUntil { nav.currentDestination?.id != R.id.onboardingVideoFragment }
        assertEquals(R.id.feature_subscription_simple_navigation_graph, nav.currentDestination?.parent?.id)
    }
}
