/*
 * Closed set of purchase outcomes, where only success carries the bought subscription.
 */
package billing

import com.cyridex.lib_billing.Subscription

sealed class PurchaseResult {
    data class PurchaseSuccess(val subscription: Subscription) : PurchaseResult()
    object PurchaseCancelled : PurchaseResult()
    object PurchaseError : PurchaseResult()
}
