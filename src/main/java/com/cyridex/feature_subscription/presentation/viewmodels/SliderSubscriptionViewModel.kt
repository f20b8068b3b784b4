/*
 * Drives a subscription paywall with a year plan, a week plan and a week plan with trial, plus
 * promo images and user feedback cards. On creation it loads the products and the feedback, and
 * each handler then replaces the immutable view state through updateState. The trial switch and
 * the two plan taps keep the selection flags consistent, and analytics events are logged only when
 * a tap changes the selection. The derived selectedSubscription is what the base class reads
 * through getSelectedSubscription, and closeScreen logs completion before it emits CloseAction.
 */
package com.cyridex.feature_subscription.presentation.viewmodels

import app.subscription.tracking.SubscriptionAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_billing.Subscription
import com.countthis.count.things.counting.template.counter.R
import provider.NumberFormatProvider
import subscriptionitems.PromoImageItem
import subscriptionitems.SubscriptionItem
import kotlinx.coroutines.launch
import mvi.ViewAction
import mvi.ViewState
import subscription.BuySubscriptionUseCase
import subscription.GetSubscriptionsUseCase
import subscription.GetUsersFeedbackUseCase

class SliderSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    private val numberFormatProvider: NumberFormatProvider,
    private val getUsersFeedbackUseCase: GetUsersFeedbackUseCase,
    private val analyticsAdapter: SubscriptionAnalytics,
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    buySubscriptionUseCase: BuySubscriptionUseCase,
) : BaseSubscriptionViewModel<SliderSubscriptionViewModel.SliderSubscriptionViewState, SliderSubscriptionViewModel.SubscriptionAction>(
    getSubscriptionsUseCase = getSubscriptionsUseCase,
    buySubscriptionUseCase = buySubscriptionUseCase,
    analytics = analyticsAdapter,
) {

    /**
     * Both arguments must be in the saved state, because the non-null casts throw when either key
     * is missing.
     */
    override val screenId: String = savedStateHandle.get<String>("KEY_ARG_SCREEN_ID") as String
    override val placement: Placement = savedStateHandle.get<Placement>("KEY_ARG_PLACEMENT") as Placement

    init {
        viewModelScope.launch {
            // loadUsersFeedback runs after loadSubscriptions returns and starts its own coroutine,
            // so feedback fills in state independently of the products.
            loadSubscriptions()
            loadUsersFeedback()
        }
    }

    /**
     * The year plan starts selected with the trial switch off, and all products stay null until
     * addSubscriptionsToState finds them.
     */
    override fun createInitialState() = SliderSubscriptionViewState(
        numberFormatProvider = numberFormatProvider,
        yearSubscription = null,
        weekSubscription = null,
        weekTrialSubscription = null,
        trialSwitchChecked = false,
        yearSubscriptionSelected = true,
        weekSubscriptionSelected = false,
        feedbackItems = emptyList(),
        promoImageItems = listOf(
            R.drawable.img_promo_0,
            R.drawable.img_promo_1,
            R.drawable.img_promo_2,
            R.drawable.img_promo_3,
            R.drawable.img_promo_4,
        ).map { PromoImageItem(it) },
    )

    /**
     * State is left untouched and false is returned when any product is already owned or any of
     * the three ids is absent, so the three products are always set together or not at all.
     */
    override fun addSubscriptionsToState(subscriptions: List<Subscription>): Boolean {
        if (subscriptions.any { it.state == Subscription.State.OWNED }) return false

        // This ui will not show if we don't have required subscriptions
        val yearSubscription =
            subscriptions.firstOrNull { it.id == "countthis.android.sub.1y" } ?: return false
        val weekSubscription =
            subscriptions.firstOrNull { it.id == "countthis.android.sub.1w" } ?: return false
        val weekTrialSubscription =
            subscriptions.firstOrNull { it.id == "countthis.android.sub.1w3trial" } ?: return false

        updateState {
            it.copy(
                yearSubscription = yearSubscription,
                weekSubscription = weekSubscription,
                weekTrialSubscription = weekTrialSubscription,
            )
        }
        return true
    }

    override fun getSelectedSubscription(): Subscription? {
        return viewState.value.selectedSubscription
    }

    override fun closeScreen(success: Boolean) {
        analyticsAdapter.logSubscriptionDone(
            screenId,
            placement,
        )

        sendAction(SubscriptionAction.CloseAction(success = success))
    }

    /**
     * Turning the switch on moves the selection to the week plan, and turning it off moves it back
     * to the year plan. A call with the current value changes nothing and logs nothing.
     */
    fun onTrialToggled(checked: Boolean) = updateState { oldState ->
        if (oldState.trialSwitchChecked != checked) {
            analyticsAdapter.track(
                screenId,
                placement,
                "subscription_tap_switcher",
                "enabled" to checked.toString(),
            )

            oldState.copy(
                trialSwitchChecked = checked,
                yearSubscriptionSelected = checked.not(),
                weekSubscriptionSelected = checked,
            )
        } else {
            oldState
        }
    }

    /**
     * trialSwitchChecked is kept as it is, so a checked switch makes selectedSubscription resolve
     * to the trial product.
     */
    fun onWeekSubscriptionSelected() {
        updateState { oldState ->
            if (oldState.weekSubscriptionSelected.not()) {
                analyticsAdapter.logProductTap(
                    screenId,
                    placement,
                    oldState.weekSubscription?.id.orEmpty(),
                )

                oldState.copy(
                    yearSubscriptionSelected = false,
                    weekSubscriptionSelected = true,
                )
            } else {
                oldState
            }
        }
    }

    /**
     * Choosing the year plan also clears the trial switch, because in this state the trial only
     * goes with the week plan.
     */
    fun onYearSubscriptionSelected() {
        updateState { oldState ->
            if (oldState.yearSubscriptionSelected.not()) {
                analyticsAdapter.logProductTap(
                    screenId,
                    placement,
                    oldState.yearSubscription?.id.orEmpty(),
                )

                oldState.copy(
                    trialSwitchChecked = false,
                    yearSubscriptionSelected = true,
                    weekSubscriptionSelected = false,
                )
            } else {
                oldState
            }
        }
    }

    private fun loadUsersFeedback() {
        viewModelScope.launch {
            val advantagesItem = listOf(SubscriptionItem.AdvantagesItem)
            val feedbackItems = getUsersFeedbackUseCase
                .getUserFeedback()
                .map(SubscriptionItem::FeedbackItem)
            // Feedback cards come first and a single advantages item is appended after them, so
            // empty feedback still yields one item.
            val items = feedbackItems + advantagesItem
            updateState { it.copy(feedbackItems = items) }
        }
    }

    sealed class SubscriptionAction : ViewAction {

        data class CloseAction(
            val success: Boolean,
        ) : SubscriptionAction()
    }

    data class SliderSubscriptionViewState(
        val numberFormatProvider: NumberFormatProvider,
        val yearSubscription: Subscription?,
        val weekSubscription: Subscription?,
        val weekTrialSubscription: Subscription?,
        val trialSwitchChecked: Boolean,
        val yearSubscriptionSelected: Boolean,
        val weekSubscriptionSelected: Boolean,
        val feedbackItems: List<SubscriptionItem>,
        val promoImageItems: List<PromoImageItem>,
    ) : ViewState {

        /**
         * Because these are initializers, each copy recomputes them. For example, a priceValue of
         * 104.28 divided by 52.14 formats as 2.00 with two fraction digits in the product's
         * currency.
         */
        val yearMonthlyPrice = yearSubscription?.formatPrice(52.14f)
        val yearPrice = yearSubscription?.formatPrice()
        val weekPrice = weekSubscription?.formatPrice()
        val weekTrialPrice = weekTrialSubscription?.formatPrice()
        val trialSwitchOff = trialSwitchChecked.not()

        /**
         * The divisor defaults to 1, which formats the full price unchanged.
         */
        private fun Subscription.formatPrice(
            divide: Float = 1f,
        ): String {
            val price = priceValue / divide
            return numberFormatProvider.getNumberFormat(
                2,
                currency,
            ).format(price)
        }

        /**
         * The year flag is checked first, so it wins if both flags are ever true. With neither
         * flag set, the result is null.
         */
        val selectedSubscription = when {
            yearSubscriptionSelected -> {
                yearSubscription
            }

            weekSubscriptionSelected -> when {
                trialSwitchChecked -> weekTrialSubscription
                else -> weekSubscription
            }

            else -> null
        }

        /**
         * This is true only before the products are set, since addSubscriptionsToState fills all
         * three at once.
         */
        val hasNoSubscriptions = null == yearSubscription &&
                null == weekSubscription &&
                null == weekTrialSubscription
    }
}
