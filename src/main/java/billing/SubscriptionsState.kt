/*
 * Subscription state before and after loading.
 */
package billing

import com.cyridex.lib_billing.Subscription

sealed class SubscriptionsState {
    /** Nothing loaded yet. */
    object Initial : SubscriptionsState()

    data class SubscriptionsLoaded(val subscriptions: List<Subscription>) : SubscriptionsState() {
        /**
         * True when any loaded subscription is OWNED. An empty list gives false.
         */
        val hasSubscription = subscriptions.any { it.state == Subscription.State.OWNED }
    }
}
