// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }
        fun build(): BillingFlowParams =
            BillingFlowParams(requireNotNull(skuDetails) { "BillingFlowParams stand-in: SkuDetails must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()
        private var skuType: String? = null

        fun setSkusList(skusList: List<String>): Builder = apply { this.skusList = skusList.toList() }
        fun setType(type: String): Builder = apply { this.skuType = type }
        fun build(): SkuDetailsParams =
            SkuDetailsParams(skusList, requireNotNull(skuType) { "SkuDetailsParams stand-in: type must be set" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { this.purchaseToken = purchaseToken }
        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(
            requireNotNull(purchaseToken) { "AcknowledgePurchaseParams stand-in: purchase token must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
