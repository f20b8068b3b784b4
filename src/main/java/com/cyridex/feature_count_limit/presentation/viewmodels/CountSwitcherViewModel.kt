/*
 * Drives a count-limit switch: it holds visibility and a used/free counter in view state, and
 * turns switching on into a navigation action to a subscription screen. Construction starts two
 * coroutines in the view model's scope. One reads the free count on each total-count emission, and
 * the other copies the visibility flag into state. A switch-on tap waits, logs an analytics event
 * with the current limit status, then picks a screen and placement and sends the navigation
 * action.
 */
package com.cyridex.feature_count_limit.presentation.viewmodels

import app.analytics4.AnalyticsHolder
import androidx.lifecycle.viewModelScope
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.lib_base.BaseViewModel
import app.analytics.event.AnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mvi.ViewAction
import mvi.ViewState
import subscription.GetInAppSubscriptionScreenUseCase
import app.callbacks2.FlagFlowSource
import app.callbacks2.LongSupplier
import app.callbacks2.ModelSupplier

internal class CountSwitcherViewModel(
    private val analyticsAdapter: AnalyticsHolder,
    private val checkShowSwitcherUseCase: FlagFlowSource,
    private val getTotalCountsUseCase: ModelSupplier,
    private val getFreeCountsUseCase: LongSupplier,
    private val getInAppSubscriptionScreenUseCase: GetInAppSubscriptionScreenUseCase,
) : BaseViewModel<CountSwitcherViewModel.CountSwitcherViewState, CountSwitcherViewModel.CountSwitcherAction>() {
    override fun createInitialState(): CountSwitcherViewState = CountSwitcherViewState()

    data class CountSwitcherViewState(
        val visible: Boolean = false,
        private val totalCounts: Long = 0L,
        private val freeCounts: Long = 0L,
    ) : ViewState {
        // True when the total meets or exceeds the free count, including the initial 0/0 state.
        // For example, total 5 and free 3 gives true.
        val isLimitReached = totalCounts >= freeCounts
        // The first number is capped at the free count. Total 5 with free 3 shows "3/3", total 2
        // with free 3 shows "2/3", and the initial state shows "0/0".
        val counterText = "${if (isLimitReached) freeCounts else totalCounts}/$freeCounts"
    }

    sealed class CountSwitcherAction : ViewAction {
        data class NavigateToSubscriptionAction(
            val subscriptionScreen: SubscriptionScreen,
            val placement: Placement,
        ) : CountSwitcherAction()
    }

    sealed class CountSwitcherIntent {
        data class SwitchChecked(val isChecked: Boolean) : CountSwitcherIntent()
    }

    /**
     * Only turning the switch on is a tap; the reset to off on resume is not.
     */
    fun handleIntent(intent: CountSwitcherIntent) {
        when (intent) {
            is CountSwitcherIntent.SwitchChecked -> if (intent.isChecked) onSwitcherTap()
        }
    }

    init {
        viewModelScope.launch {
            getTotalCountsUseCase()
                .collect { totalCounts ->
                    val freeCounts = getFreeCountsUseCase()
                    updateState {
                        it.copy(
                            totalCounts = totalCounts,
                            freeCounts = freeCounts,
                        )
                    }
                }
        }

        viewModelScope.launch {
            // Visibility stays false from the initial state until the flag stream first emits.
            checkShowSwitcherUseCase
                .loadFlag()
                .collect { result ->
                    updateState {
                        it.copy(
                            visible = result,
                        )
                    }
                }
        }
    }

    fun onSwitcherTap() {
        viewModelScope.launch {
            delay(200)

            // State is read after the delay, so the event carries any count update that arrived
            // during those 200 ms.
            val isLimitReached = viewState.value.isLimitReached
            analyticsAdapter.analyticsManager.trackEvent(
                AnalyticsEvent("count_switcher_tap").apply {
                    addProperty("is_limit", isLimitReached.toString())
                },
            )

            val subscriptionScreen = getInAppSubscriptionScreenUseCase()
            // Only SPECIAL_OFFER maps to the SPECIAL_OFFER placement. Every other screen uses
            // IN_APP.
            val placement = if (subscriptionScreen == SubscriptionScreen.SPECIAL_OFFER) {
                Placement.SPECIAL_OFFER
            } else {
                Placement.IN_APP
            }

            sendAction(
                CountSwitcherAction.NavigateToSubscriptionAction(
                    subscriptionScreen = subscriptionScreen,
                    placement = placement,
                ),
            )
        }
    }
}
