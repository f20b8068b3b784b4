// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

class BillingResult private constructor(
    val responseCode: Int,
    val debugMessage: String,
) {
    class Builder internal constructor() {
        private var responseCode = BillingClient.BillingResponseCode.ERROR
        private var debugMessage = ""

        fun setResponseCode(responseCode: Int): Builder = apply { this.responseCode = responseCode }
        fun setDebugMessage(debugMessage: String): Builder = apply { this.debugMessage = debugMessage }
        fun build(): BillingResult = BillingResult(responseCode, debugMessage)
    }

    override fun toString(): String = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
