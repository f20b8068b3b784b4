// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

/**
 * Unlike Play Billing's Purchase(json, signature), this is built from fields and has no signature,
 * order ID or purchase time.
 */
class Purchase(
    skus: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
) {
    private val skuList: List<String> = skus.toList()

    val skus: ArrayList<String> get() = ArrayList(skuList)

    @Retention(AnnotationRetention.SOURCE)
    annotation class PurchaseState {
        companion object {
            const val UNSPECIFIED_STATE = 0
            const val PURCHASED = 1
            const val PENDING = 2
        }
    }

    internal fun acknowledged(): Purchase = Purchase(skuList, purchaseToken, purchaseState, true)

    override fun toString(): String =
        "Purchase(skus=$skuList, purchaseToken=$purchaseToken, purchaseState=$purchaseState, isAcknowledged=$isAcknowledged)"
}
