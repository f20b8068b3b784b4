/*
 * Decides whether the survey dialog may be shown, running cheap stored checks before remote
 * config, the survey link and the subscription flow, and returning false at the first failing
 * check. Stored launch and session counters, a consumed flag and a last-shown timestamp gate the
 * result, and only subscribed users can pass. A true result also writes the current time, so each
 * call that returns true starts the next 7-day wait.
 */
package com.cyridex.feature_survey_dialog.domain.impl

import storage.KeyValueStorage
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import provider.CurrentTimeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import subscription.CheckHasSubscriptionUseCase
import app.survey.SurveyLinkProvider
import surveyusecases.CheckShowSurveyDialogUseCase
import java.util.concurrent.TimeUnit

internal class CheckShowSurveyDialogUseCaseImpl(
    private val configAdapter: SurveyLinkProvider,
    private val keyValueStorage: KeyValueStorage,
    private val currentTimeProvider: CurrentTimeProvider,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
) : CheckShowSurveyDialogUseCase {

    override suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Presence of the key alone ends the check; its stored value is not read.
        if (keyValueStorage.contains(StorageKey.SURVEY_DIALOG_CONSUMED)) return false

        val totalCounterLaunches = keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, defaultValue = 0)
        // A missing key reads as 0, so it fails here.
        if (totalCounterLaunches < 10) {
            return false
        }

        val totalSessions = keyValueStorage.getLong(StorageKey.SESSION, defaultValue = 0)
        if (totalSessions < 5) {
            return false
        }

        val isEnabled = configAdapter.configManager.getBoolean(ConfigKey.SHOW_SURVEY_DIALOG)
        if (!isEnabled) {
            return false
        }

        val survey = configAdapter.getSurveyLink()
        if (survey == null) {
            return false
        }

        // first suspends until the subscription flow emits its first value, then returns that
        // value.
        val isSubscribed = checkHasSubscriptionUseCase().first()
        if (isSubscribed) {

            // The dialog is shown at most once every 7 days
            val lastShownDays = keyValueStorage.getLong(StorageKey.SURVEY_DIALOG_SHOWN_DATE, defaultValue = -1)
            // Integer division: shown 3 days ago gives 3/7 = 0, so false; at 7 or more days it
            // gives at least 1 and the check passes.
            if (lastShownDays != -1L && (currentTimeProvider.timeMillis - lastShownDays) / TimeUnit.DAYS.toMillis(7) < 1) {
                return false
            }

            keyValueStorage.putLong(StorageKey.SURVEY_DIALOG_SHOWN_DATE, currentTimeProvider.timeMillis)

            return true
        }

        return false
    }
}
