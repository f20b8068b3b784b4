/*
 * Drives a special-offer subscription screen: it reads the screen id and placement from saved
 * state and starts loading subscriptions on creation. It turns the loaded list into a view state
 * holding the full and discounted products, a savings percentage and formatted prices. The
 * discounted product is what it reports as the selected subscription, and closing logs a
 * completion event before it emits a close action.
 */
package com.cyridex.feature_subscription.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_billing.Subscription
import provider.NumberFormatProvider
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import mvi.ViewAction
import mvi.ViewState
import app.subscription.tracking.SubscriptionAnalytics
import subscription.BuySubscriptionUseCase
import subscription.GetSubscriptionsUseCase

class SpecialOfferSubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val numberFormatProvider: NumberFormatProvider,
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    buySubscriptionUseCase: BuySubscriptionUseCase,
    private val analyticsAdapter: SubscriptionAnalytics,
) : BaseSubscriptionViewModel<SpecialOfferSubscriptionViewModel.SpecialOfferSubscriptionViewState, SpecialOfferSubscriptionViewModel.Action>(
    getSubscriptionsUseCase,
    buySubscriptionUseCase,
    analyticsAdapter
) {

    /**
     * Both arguments must be present with these types, since a missing or differently typed value
     * makes the cast throw while the view model is constructed.
     */
    override val screenId: String = savedStateHandle.get<Any>("KEY_ARG_SCREEN_ID") as String
    override val placement: Placement = savedStateHandle.get<Any>("KEY_ARG_PLACEMENT") as Placement

    /**
     * The init block runs after the property initializers above, so screenId and placement are
     * already set when loading starts.
     */
    init {
        viewModelScope.launch {
            loadSubscriptions()
        }
    }

    override fun createInitialState(): SpecialOfferSubscriptionViewState {
        return SpecialOfferSubscriptionViewState()
    }

    override fun addSubscriptionsToState(
        subscriptions: List<Subscription>,
    ): Boolean {
        // An owned product, or the absence of either required product id, returns false and leaves
        // the state untouched.
        val ownedSubscriptions =
            subscriptions.find { subscription -> subscription.state == Subscription.State.OWNED }
        if (ownedSubscriptions != null) {
            return false
        }
        val fullSubscription =
            subscriptions.find { subscription -> subscription.id == "countthis.android.sub.1y" }
                ?: return false
        val discountSubscription =
            subscriptions.find { subscription -> subscription.id == "countthis.android.sub.1y10" }
                ?: return false
        // The share of the full price that the discounted product saves.
        val savePercent =
            (100 - discountSubscription.priceValue / fullSubscription.priceValue * 100).roundToInt()
        // With a full price of 60 and a discounted price of 45, savePercent is 100 − 45 / 60 × 100
        // = 25, stored as "25". The old and new prices use two fraction digits and the weekly
        // price uses one.
        updateState {
            SpecialOfferSubscriptionViewState(
                fullSubscription = fullSubscription,
                specialOfferSubscription = discountSubscription,
                savePercent = savePercent.toString(),
                // yearly price spread over 52.14 weeks
                pricePerWeek = formatPrice(discountSubscription, 52.14f, 1),
                oldAndNewPrice = Pair(
                    formatPrice(fullSubscription, 1f, 2),
                    formatPrice(discountSubscription, 1f, 2)
                )
            )
        }
        return true
    }

    /**
     * The completion event is logged whatever the success flag is, and it is always logged before
     * the close action is sent.
     */
    override fun closeScreen(success: Boolean) {
        analyticsAdapter.logSubscriptionDone(screenId, placement)
        sendAction(Action.CloseAction(success))
    }

    override fun getSelectedSubscription(): Subscription? {
        return viewState.value.specialOfferSubscription
    }

    /**
     * Divides the price, converts the result to Float, and formats it in the product's currency
     * with numFract fraction digits. A divide of 1 gives the plain price.
     */
    fun formatPrice(subscription: Subscription, divide: Float, numFract: Int): String {
        return numberFormatProvider.getNumberFormat(
            numFract,
            subscription.currency
        )
            .format((subscription.priceValue / divide).toFloat())
    }

    data class SpecialOfferSubscriptionViewState(
        val fullSubscription: Subscription? = null,
        val specialOfferSubscription: Subscription? = null,
        val savePercent: String? = null,
        val pricePerWeek: String? = null,
        val oldAndNewPrice: Pair<String, String>? = null,
    ) : ViewState

    sealed class Action : ViewAction {
        data class CloseAction(val success: Boolean) : Action()
    }
}
