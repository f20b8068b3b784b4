/*
 * Drives a subscription screen that offers two products, a trial one and a full one, and picks
 * between them with a toggle. On creation it reads the screen id and placement from saved state
 * and starts loading subscriptions in the view model scope. The immutable view state derives the
 * selected product, price template and label from the toggle, so every change builds a new state
 * instance. Closing logs completion and emits a CloseAction carrying the success flag.
 */
package com.cyridex.feature_subscription.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.subscription.tracking.SubscriptionAnalytics
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_billing.Subscription
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.launch
import mvi.ViewAction as Action
import mvi.ViewState
import subscription.BuySubscriptionUseCase
import subscription.GetSubscriptionsUseCase

class SimpleSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    analytics: SubscriptionAnalytics,
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    buySubscriptionUseCase: BuySubscriptionUseCase,
) : BaseSubscriptionViewModel<SimpleSubscriptionViewModel.SubscriptionViewState, SimpleSubscriptionViewModel.ViewAction>(
    getSubscriptionsUseCase,
    buySubscriptionUseCase,
    analytics,
) {

    /**
     * Both keys must be present with these types; a missing key or a different type makes the cast
     * throw while the view model is being constructed.
     */
    override val screenId: String = savedStateHandle.get<Any>("KEY_ARG_SCREEN_ID") as String
    override val placement: Placement = savedStateHandle.get<Any>("KEY_ARG_PLACEMENT") as Placement

    init {
        // Loading runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadSubscriptions()
        }
    }


    override fun createInitialState() = SubscriptionViewState()

    /**
     * Returns false and leaves state untouched when any product is already owned or either
     * expected id is missing. Only when both are found is state replaced, and the current toggle
     * value is carried over so a reload keeps the user's choice.
     */
    override fun addSubscriptionsToState(subscriptions: List<Subscription>): Boolean {
        if (subscriptions.any { it.state == Subscription.State.OWNED }) {
            return false
        }

        val subscription1y3trial =
            subscriptions.firstOrNull { it.id == "countthis.android.sub.1y3trial" }
                ?: return false
        val subscription1w =
            subscriptions.firstOrNull { it.id == "countthis.android.sub.1w" }
                ?: return false

        updateState {
            SubscriptionViewState(
                trialSubscription = subscription1y3trial,
                fullSubscription = subscription1w,
                trialSwitchChecked = it.trialSwitchChecked
            )
        }

        return true
    }


    override fun closeScreen(success: Boolean) {
        analytics.logSubscriptionDone(screenId, placement)
        sendAction(ViewAction.CloseAction(success))
    }

    override fun getSelectedSubscription(): Subscription? {
        // Reads the latest snapshot; the result stays null until products have been added to
        // state.
        val currentState = viewState.value

        return currentState.selectedSubscription
    }

    data class SubscriptionViewState(
        val trialSubscription: Subscription? = null,
        val fullSubscription: Subscription? = null,
        val trialSwitchChecked: Boolean = false
    ) : ViewState {
        /**
         * Computed once at construction, so the selection changes only when a new state instance
         * is built. Example: a checked toggle selects trialSubscription, an unchecked one selects
         * fullSubscription.
         */
        val selectedSubscription:Subscription? = if (trialSwitchChecked) trialSubscription else  fullSubscription

        val productId: String?
            get() {
                return selectedSubscription?.price
            }

        val priceTemplateRes: Int
            get() {
                // Yields 0 when nothing is selected, the period is null, or its unit is not years,
                // months or weeks.
                return when (selectedSubscription?.subscriptionPeriod?.unit) {
                    Subscription.PeriodUnit.YEARS -> R.string.onboarding_subscription_price_template_year_2
                    Subscription.PeriodUnit.MONTHS -> R.string.onboarding_subscription_price_template_month
                    Subscription.PeriodUnit.WEEKS -> R.string.onboarding_subscription_price_template_week_2
                    else -> 0
                }
            }

        val discountPercent: Int?
            get() = selectedSubscription?.trialPeriodDays

        val trialLabelRes: Int
            get() = when {
                trialSwitchChecked -> R.string.onboarding_subscription_free_trial_enabled
                else -> R.string.onboarding_subscription_not_sure
            }
    }

    /**
     * A tap is logged only if the newly selected product is non-null, which means nothing is
     * logged before products load.
     */
    fun onTrialToggled(enabled: Boolean) {
        updateState { oldState ->
            val state = SubscriptionViewState(oldState.trialSubscription, oldState.fullSubscription, enabled)
            state.selectedSubscription?.let { subscription ->
                analytics.logProductTap(screenId, placement, subscription.id)
            }

            return@updateState state
        }
    }

    sealed class ViewAction : Action {
        data class CloseAction(val success: Boolean) : ViewAction()
    }
}
