/*
 * These tests cover the start path: where the splash leads, what the application's start writes to
 * storage, and the use cases and config reads that the start relies on. Tests that do not launch
 * still find Koin started and one session counted, because Robolectric has already created the
 * application. Components are resolved from the global Koin through KoinJavaComponent.get, and
 * tearDown resets the app.
 */
package com.cyridex.count

import com.countthis.count.things.counting.template.counter.R
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import config.ConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.CheckFirstAppStartUseCase
import startup.GetOnboardingNavIdUseCase
import provider.ActivityHolder
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = resetApp()

    /**
     * This is a getter, not a stored value, so after stopKoin and a fresh onCreate each use
     * resolves from the new Koin context.
     */
    private val storage get() = get<KeyValueStorage>(KeyValueStorage::class.java)

    @Test
    fun firstLaunchShowsTheSplashThenTheOnboarding() {
        val nav = launchApp()
        // Right after launch the splash is still current, because leaving it takes looper time
        // that awaitLeaving later provides.
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        // the session holds the started activity
        assertEquals(nav.activity, get<ActivityHolder>(ActivityHolder::class.java).activity)
        // With nothing stored, the splash moves into the onboarding graph.
        assertEquals(R.id.feature_onboarding_navigation_graph, nav.awaitLeaving(R.id.splashFragment))
    }

    @Test
    fun launchAfterTheMainScreenWasReachedGoesToTheMainScreen() {
        // This is stored before launch so that the splash's choice already sees it.
        storage.putBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN, true)
        val nav = launchApp()
        // getBackStackEntry throws when the destination is not on the back stack, so a failed
        // result shows that the splash was popped.
        assertEquals(R.id.feature_main_screen_navigation_graph, nav.awaitLeaving(R.id.splashFragment))
        // the splash is gone from the back stack
        assertEquals(true, runCatching { nav.getBackStackEntry(R.id.splashFragment) }.isFailure)
    }

    @Test
    fun theSessionCounterCountsLaunchesAndTheSpecialOfferFlagIsReset() {
        // Robolectric's start of the application has already counted one session, so the counter
        // reads 1 before any launch.
        assertEquals(1L, storage.getLong(StorageKey.SESSION, defaultValue = 0))
        assertEquals(false, storage.contains(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN))
        storage.putBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN, true)
        // Koin is stopped first so that running onCreate again can start it anew instead of
        // failing on a context that is already started.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        // The second start raises the session counter from 1 to 2 and sets the flag written above
        // back to false.
        assertEquals(2L, storage.getLong(StorageKey.SESSION, defaultValue = 0))
        assertEquals(false, storage.getBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN))
    }

    @Test
    fun onboardingIdPicksTheOnboardingGraph() {
        val pick = get<GetOnboardingNavIdUseCase>(GetOnboardingNavIdUseCase::class.java)
        val expected = mapOf(
            "1" to R.id.feature_onboarding_navigation_graph,
            "2" to R.id.feature_onboarding_video_navigation_graph,
            "7" to R.id.feature_onboarding_navigation_graph,
        )
        // Each round sets only ONBOARDING_ID as the config default and then calls pick; ids 1 and
        // 7 both expect the plain onboarding graph.
        expected.forEach { (id, graph) ->
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(ConfigKey.ONBOARDING_ID.keyName to id))
            assertEquals(graph, pick())
        }
    }

    @Test
    fun onlyTheFirstEnterCountsAsFirstAppStart() {
        val firstStart = get<CheckFirstAppStartUseCase>(CheckFirstAppStartUseCase::class.java)
        // The first call uses up the first start, so a second call in the same process answers
        // false.
        assertEquals(true, firstStart())
        assertEquals(false, firstStart())
    }

    @Test
    fun storageKeepsValuesUnderTheirKeyStringsWithPlainDefaults() {
        // Absent keys give false, 0 and null, while getLong returns the default it is given, here
        // -1.
        assertEquals(false, storage.getBoolean(StorageKey.CUSTOM_RATE_SHOWN))
        assertEquals(0, storage.getInt(StorageKey.CONTENT_SORT_MODE))
        assertEquals(null, storage.getString(StorageKey.TAKE_PICTURE_SELECTED_CATEGORY))
        assertEquals(-1L, storage.getLong(StorageKey.SURVEY_DIALOG_SHOWN_DATE, defaultValue = -1))
        storage.putBoolean(StorageKey.CUSTOM_RATE_SHOWN, true)
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("key_value_storage", 0)
        // The stored key string need not match the enum name: CUSTOM_RATE_SHOWN is kept in the
        // file under KEY_RATE_SHOWN.
        assertEquals(true, preferences.getBoolean("KEY_RATE_SHOWN", false))
    }

    @Test
    fun theConfigAnswersWithTheAppDefaultsUntilAFetch() {
        // fetch is called, but every value asserted afterwards is checked against the app's own
        // defaults.
        val config = get<ConfigManager>(ConfigManager::class.java)
        config.fetch()
        assertEquals(1L, config.getLong(ConfigKey.ONBOARDING_ID))
        assertEquals("001", config.getString(ConfigKey.ONBOARDING_SUBSCRIPTION_ID))
        assertEquals(true, config.getBoolean(ConfigKey.SHOW_SURVEY_DIALOG))
        assertEquals("", config.getString(ConfigKey.ONBOARDING_FLOW))
    }
}
