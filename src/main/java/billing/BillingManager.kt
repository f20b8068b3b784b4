/*
 * Contract for subscription billing: a state flow that always holds the latest subscription state,
 * and a suspend purchase call that returns how the purchase ended.
 */
package billing

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import com.cyridex.lib_billing.Subscription
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's subscriptions and their purchase; it follows the process lifecycle.
 */
interface BillingManager : DefaultLifecycleObserver {
    val subscriptionsState: StateFlow<SubscriptionsState>

    suspend fun launchBillingFlow(activity: Activity, subscription: Subscription): PurchaseResult
}
