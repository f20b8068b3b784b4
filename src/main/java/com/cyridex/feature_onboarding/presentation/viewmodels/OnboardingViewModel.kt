/*
 * Runs a configurable onboarding flow and decides where it ends. The screen order is read once
 * from remote config as a JSON list of screens, and a default list is used if that value is
 * rejected. The view reports each finished screen through onScreenCompleted. That call logs an
 * analytics event carrying the chosen answer, then sends a navigation action for the next screen's
 * fragment. After the last screen it either opens a subscription screen or finishes, based on a
 * flag kept current by a subscription flow collected in init.
 */
package com.cyridex.feature_onboarding.presentation.viewmodels

import analytics.AnalyticsAdapter
import app.analytics.event.AnalyticsEvent
import app.analytics.event.logEvent
import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import mvi.ViewAction
import mvi.ViewState
import com.cyridex.feature_onboarding.presentation.Screen
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.lib_base.BaseViewModel
import com.cyridex.lib_config.ConfigKey
import com.countthis.count.things.counting.template.counter.R
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.config.ConfigHolder
import app.config.OnboardingScreens
import kotlinx.coroutines.launch
import model.OnboardingAnswer
import app.analytics.settings.TrackingSettings
import subscription.CheckHasSubscriptionUseCase
import subscription.GetInitialSubscriptionScreenUseCase

class OnboardingViewModel(
    configAdapter: ConfigHolder,
    private val analyticsAdapter: AnalyticsAdapter,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
    private val getInitialSubscriptionScreenUseCase: GetInitialSubscriptionScreenUseCase,
) : BaseViewModel<OnboardingViewModel.OnboardingViewState, OnboardingViewModel.OnboardingViewAction>() {

    // screen order from the remote config; the default order is used when it is missing or invalid
    private val onboardingScreens = configAdapter.configManager
        .getString(ConfigKey.ONBOARDING_FLOW)
        .let {
            try {
                // Null entries are dropped before the checks. A null result falls back to the
                // default list. So does a list that is empty, has duplicates or does not start
                // with WELCOME; for example, [WELCOME, PURPOSE_QUESTION, PURPOSE_QUESTION] has a
                // set size of 2 against a list size of 3 and is rejected.
                configAdapter.gson.fromJson<List<Screen?>?>(it, object : TypeToken<List<Screen>>() {}.type)
                    ?.filterNotNull()
                    ?.takeIf { list ->
                        list.isNotEmpty()
                            && list.size == list.toSet().size
                            && list.first() == Screen.WELCOME
                    } ?: OnboardingScreens.screens
            } catch (e: JsonSyntaxException) {
                // Only JSON syntax errors are caught here; any other exception thrown while
                // parsing is not handled by this block.
                OnboardingScreens.screens
            }
        }


    init {
        viewModelScope.launch {
            // Follows the subscription state, so subscriptions that load after onboarding started
            // still count; showSubscriptionScreen stays false until the first value.
            checkHasSubscriptionUseCase().collect { hasSubscription ->
                updateState {
                    it.copy(
                        showSubscriptionScreen = !hasSubscription,
                    )
                }
            }
        }

        // These tracking settings are applied once per ViewModel instance, when it is created.
        analyticsAdapter.analyticsManager.applySettings(
            TrackingSettings(
                "onboarding_id",
                "1",
            ),
        )
    }

    override fun createInitialState(): OnboardingViewState {
        return OnboardingViewState()
    }

    /**
     * The done event is logged even for a screen missing from the configured order. With an
     * analyticName of "purpose" it is named "purpose_screen_done". It gets an "answer" property
     * only if that screen has a selected answer.
     */
    fun onScreenCompleted(screen: Screen) {
        analyticsAdapter.analyticsManager.trackEvent(
            AnalyticsEvent(String.format(ScreenDoneAnalyticsNameTemplate, screen.analyticName)).apply {
                viewState.value.selectedAnswers[screen]?.analyticValue?.let { addProperty("answer", it) }
            }
        )

        val indexOfCurrentScreen = onboardingScreens.indexOf(screen)
        // A screen that is not in the configured order produces no navigation at all.
        if (indexOfCurrentScreen == -1) return

        val nextFragment = onboardingScreens.getOrNull(indexOfCurrentScreen + 1)

        when {
            // For the order [WELCOME, A, B], completing A (index 1) navigates to B's fragment,
            // while completing B (index 2, the last index) takes the end-of-flow branch.
            indexOfCurrentScreen != onboardingScreens.lastIndex -> {
                nextFragment?.let { sendAction(OnboardingViewAction.NavigateToFragment(it.fragmentId)) }
            }

            else -> {
                logEvent(OnboardingDoneAnalyticEvent, analyticsAdapter.analyticsManager)
                when {
                    // The flag is read when the last screen completes. If the subscription flow
                    // has not emitted yet, it is still false and onboarding finishes without the
                    // subscription screen.
                    viewState.value.showSubscriptionScreen -> {
                        viewModelScope.launch {
                            // The suspending use case picks which subscription screen to open, and
                            // the navigation action is sent only after it returns.
                            val subscriptionScreen = getInitialSubscriptionScreenUseCase()
                            sendAction(OnboardingViewAction.NavigateToSubscription(subscriptionScreen))
                        }
                    }

                    else -> {
                        sendAction(OnboardingViewAction.Finish)
                    }
                }
            }
        }
    }

    fun trackScreenShow(screen: Screen) {
        logEvent(String.format(ScreenShowAnalyticsNameTemplate, screen.analyticName), analyticsAdapter.analyticsManager)
    }

    /**
     * For a screen that has no answer list, the state is returned unchanged. Otherwise, every
     * answer of that screen is copied with isSelected true only where it equals the given answer.
     * Answer lists of other screens are kept as they are.
     */
    fun selectAnswer(screen: Screen, answer: OnboardingAnswer) = updateState state@{ originalState ->
        // each screen has several answer options, one is selected, others are not
        val answers = originalState.answers[screen] ?: return@state originalState
        val newAnswers = answers.map { it.copy(isSelected = it == answer) }

        val newAnswersFull = originalState.answers.mapValues { (key, value) ->
            if (key == screen) newAnswers else value
        }

        return@state originalState.copy(answers = newAnswersFull)
    }

    /**
     * Only the three question screens have default answer options; the remaining screens have no
     * entry in answers.
     */
    data class OnboardingViewState(
        val answers: Map<Screen, List<OnboardingAnswer>> = mapOf(
            Screen.COUNT_OBJECTS_QUESTION to listOf(
                OnboardingAnswer(
                    titleRes = R.string.onboarding_count_objects_answer_daily,
                    analyticValue = "daily"
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_count_objects_answer_weekly,
                    analyticValue = "weekly"
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_count_objects_answer_monthly,
                    analyticValue = "monthly"
                ),
            ),
            Screen.PRECISION_QUESTION to listOf(
                OnboardingAnswer(
                    titleRes = R.string.onboarding_precision_answer_absolute,
                    descriptionRes = R.string.onboarding_precision_answer_absolute_description,
                    analyticValue = "100",
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_precision_answer_some_errors,
                    descriptionRes = R.string.onboarding_precision_answer_some_errors_description,
                    analyticValue = "95",
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_precision_answer_more_errors,
                    descriptionRes = R.string.onboarding_precision_answer_more_errors_description,
                    analyticValue = "90",
                ),
            ),
            Screen.PURPOSE_QUESTION to listOf(
                OnboardingAnswer(
                    titleRes = R.string.onboarding_purpose_answer_personal,
                    analyticValue = "personal"
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_purpose_answer_business,
                    analyticValue = "business"
                ),
                OnboardingAnswer(
                    titleRes = R.string.onboarding_purpose_answer_both,
                    analyticValue = "both"
                ),
            ),
        ),
        val showSubscriptionScreen: Boolean = false,
    ) : ViewState {
        // Maps each screen to its first selected answer, or to null when none is selected. It is
        // recomputed for every new state instance, including those created by copy.
        val selectedAnswers = answers.mapValues { it.value.firstOrNull { a -> a.isSelected } }
    }

    /**
     * One-off commands sent to the view: go to a fragment by its ID, open a subscription screen,
     * or end onboarding.
     */
    sealed class OnboardingViewAction : ViewAction {
        object Finish : OnboardingViewAction()
        class NavigateToSubscription(val subscriptionScreen: SubscriptionScreen) : OnboardingViewAction()
        class NavigateToFragment(@IdRes val fragmentId: Int) : OnboardingViewAction()
    }

    private companion object {
        private const val OnboardingDoneAnalyticEvent = "onboarding_done"

        /**
         * The screen templates are filled with the screen's analyticName through String.format.
         */
        private const val ScreenDoneAnalyticsNameTemplate = "%s_screen_done"

        private const val ScreenShowAnalyticsNameTemplate = "%s_screen_show"
    }
}
