/*
 * Checks the main screen's rule objects directly, with no UI, against Robolectric's application
 * and its key-value storage. Each test gives a rule fixed inputs and checks what it returns: the
 * folder tree written by putLibrary, a clock variable the test moves forward, or config values
 * that override the ConfigKey defaults. Storage is shared by every call within a test, so the
 * order of calls matters, because marks and counters written by one call change the next answer.
 * resetApp runs after each test.
 */
package com.cyridex.feature_main_screen

import app.config.wrapper.ConfigManagerHolder
import app.content.bridge.ContentFlagProvider
import app.content.bridge.DailyImageNameGenerator
import app.content.bridge.SafeNameValidator
import app.platform.DateFormatter
import app.survey.SurveyLinkProvider
import com.cyridex.feature_main_screen.data.impl.FilesContentRepository
import com.cyridex.feature_main_screen.domain.usecases.impl.CheckNameAllowedUseCaseImpl
import com.cyridex.feature_survey_dialog.domain.impl.CheckShowSurveyDialogUseCaseImpl
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.google.gson.Gson
import config.ConfigManager
import converters.DataConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.cyridex.count.resetApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import popup.CategoriesPopupCondition
import popup.MarkWithUsShownAction
import storageimpl.KeyValueStorageImpl
import subscription.CheckHasSubscriptionUseCase
import validation.NameValidationResult

/** The rules the main screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = KeyValueStorageImpl(context)

    @After
    fun tearDown() = resetApp()

    /** The app's config, with [values] in place of the defaults. */
    private fun config(vararg values: Pair<ConfigKey, Any>) = object : ConfigManager {
        // A key passed in values wins; any other key falls back to its default, looked up by
        // keyName, and getValue throws if no default exists. For example,
        // config(ConfigKey.COUNT_CATEGORIES_POPUP to false) answers false for that key and the
        // defaults for every other key.
        private fun value(key: ConfigKey) = values.toMap()[key] ?: ConfigKey.defaults.getValue(key.keyName)
        override fun getBoolean(key: ConfigKey) = value(key) as Boolean
        // Any Number is accepted, so an Int given in values still reads as a Long; the Boolean
        // cast in getBoolean throws if the value has another type.
        override fun getLong(key: ConfigKey) = (value(key) as Number).toLong()
        override fun getString(key: ConfigKey) = value(key).toString()
        override fun fetch() = Unit
    }

    @Test
    fun folderNamesAreValidatedForCharactersThenForBeingFree() = runBlocking {
        putLibrary()
        val repository = FilesContentRepository(context, DataConverter(Gson()))
        // Waits for the first non-empty listing, so the existence check has the folders to compare
        // against rather than an empty library.
        repository.getContent().first { it.items.isNotEmpty() }
        val check = CheckNameAllowedUseCaseImpl(SafeNameValidator(), ContentFlagProvider(repository))
        assertEquals(NameValidationResult.Invalid, check.load("a:b"))
        // checked before the name: a taken name with a forbidden character is invalid
        assertEquals(NameValidationResult.Invalid, check.load("Alpha?"))
        // "BETA" is reported as taken by folder "Beta", so the comparison ignores case.
        assertEquals(NameValidationResult.Exists, check.load("BETA"))
        // only folders count for folder names
        assertEquals(NameValidationResult.Valid, check.load("photo"))
    }

    @Test
    fun theDefaultBatchNameCountsUpWithinADay() {
        var now = 1_700_000_000_000L
        val names = DailyImageNameGenerator({ now }, DateFormatter.INSTANCE, app.platform.NumberFormatProvider.INSTANCE, storage)
        assertEquals("2023-11-14-001", names.invoke())
        assertEquals("2023-11-14-002", names.invoke())
        // One whole day later the date part changes and the counter restarts at 001, so the
        // counter runs per day.
        now += 24 * 3600_000L
        assertEquals("2023-11-15-001", names.invoke())
    }

    @Test
    fun countWithUsOpensByItselfOnceWhenTheConfigAllows() {
        // Under the default config, and with nothing marked shown yet, the popup may open.
        assertTrue(CategoriesPopupCondition(ConfigManagerHolder(config()), storage).invoke())
        assertFalse(CategoriesPopupCondition(ConfigManagerHolder(config(ConfigKey.COUNT_CATEGORIES_POPUP to false)), storage).invoke())
        // Once it has been marked shown, even the default config answers false, so it opens by
        // itself only once.
        MarkWithUsShownAction(storage).invoke()
        assertFalse(CategoriesPopupCondition(ConfigManagerHolder(config()), storage).invoke())
    }

    @Test
    fun surveyAsksSubscribersWithEnoughUseAtMostWeekly() = runBlocking {
        // the check follows the subscription in the scope it is given
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Read through a lambda on every call, so moving it forward changes the answers of later
        // checks.
        var now = 1_700_000_000_000L
        val subscribed = MutableStateFlow(false)
        val hasSubscription = object : CheckHasSubscriptionUseCase {
            override suspend fun invoke() = subscribed
        }
        // Builds a new use case each time over the same storage, clock and subscription flow, so
        // only stored state carries over between calls.
        fun survey(link: String = "https://survey.example/count") = CheckShowSurveyDialogUseCaseImpl(
            SurveyLinkProvider(config(ConfigKey.SURVEY_LINK to link)), storage, { now }, hasSubscription,
        )
        assertFalse(survey()(scope))
        // Counts and session are recorded, but the answer stays false while there is no
        // subscription.
        storage.putLong(StorageKey.TOTAL_COUNTS, 10)
        storage.putLong(StorageKey.SESSION, 5)
        assertFalse(survey()(scope))
        subscribed.value = true
        // With the other conditions met, an ftp link still keeps the dialog from showing.
        assertFalse(survey("ftp://survey.example")(scope))
        // This true answer is remembered with its time: six days later the answer is false, and
        // seven days later it is true again.
        assertTrue(survey()(scope))
        now += 6 * 24 * 3600_000L
        assertFalse(survey()(scope))
        now += 24 * 3600_000L
        assertTrue(survey()(scope))
        // Once the dialog is marked consumed it stays off, whatever the time.
        storage.putBoolean(StorageKey.SURVEY_DIALOG_CONSUMED, true)
        assertFalse(survey()(scope))
        scope.cancel()
    }
}
