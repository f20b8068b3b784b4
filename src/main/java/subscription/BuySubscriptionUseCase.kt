/*
 * The contract for a purchase. It suspends and yields a PurchaseResult, and it needs an Activity
 * to start the billing flow.
 */
package subscription

import android.app.Activity
import billing.PurchaseResult
import com.cyridex.lib_billing.Subscription

/**
 * Buys the subscription through the billing flow started from the activity.
 */
interface BuySubscriptionUseCase {
    suspend operator fun invoke(activity: Activity, subscription: Subscription): PurchaseResult
}
