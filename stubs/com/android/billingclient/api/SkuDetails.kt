// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

import org.json.JSONException
import org.json.JSONObject

/** Product details read from a JSON string; absent text fields read as "". */
class SkuDetails @Throws(JSONException::class) constructor(val originalJson: String) {
    /**
     * There is no equals or hashCode here, so two SkuDetails made from the same JSON are unequal,
     * whereas Play Billing compares their JSON.
     */
    private val json = JSONObject(originalJson)

    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val price: String get() = json.optString("price")
    val priceAmountMicros: Long get() = json.optLong("price_amount_micros")
    val priceCurrencyCode: String get() = json.optString("price_currency_code")
    val subscriptionPeriod: String get() = json.optString("subscriptionPeriod")
    val freeTrialPeriod: String get() = json.optString("freeTrialPeriod")
    val title: String get() = json.optString("title")
    val description: String get() = json.optString("description")

    override fun toString(): String = "SkuDetails: $originalJson"
}
