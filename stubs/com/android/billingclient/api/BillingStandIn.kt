// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Test-facing control of the billing stand-in. The default state is "unpaid": no products,
 * no purchases, and every purchase flow ends with USER_CANCELED. Call reset() between tests.
 */
object BillingStandIn {
    /**
     * Play Billing has no counterpart to this object. There, products come from the Play Console
     * and purchases from the user's Google Play account. Here both live in process-wide lists that
     * every BillingClient shares until reset().
     */
    private class Held(val type: String, var purchase: Purchase)

    private val lock = Any()
    private val skuDetails = mutableListOf<SkuDetails>()
    private val held = mutableListOf<Held>()
    private var purchaseSucceeds = false
    private var tokenCounter = 0

    /** Registers product details that querySkuDetails will return when their sku and type are requested. */
    @JvmStatic
    fun addSkuDetails(details: SkuDetails) {
        synchronized(lock) {
            skuDetails.removeAll { it.sku == details.sku }
            skuDetails.add(details)
        }
    }

    /** Registers a subscription product built from these fields; periods are ISO-8601 (e.g. "P1M", "P3D"). */
    @JvmStatic
    @JvmOverloads
    fun addSubscription(
        sku: String,
        price: String,
        priceAmountMicros: Long,
        priceCurrencyCode: String,
        subscriptionPeriod: String,
        freeTrialPeriod: String? = null,
        title: String = sku,
        description: String = "",
    ): SkuDetails {
        val json = JSONObject()
            .put("productId", sku)
            .put("type", BillingClient.SkuType.SUBS)
            .put("price", price)
            .put("price_amount_micros", priceAmountMicros)
            .put("price_currency_code", priceCurrencyCode)
            .put("subscriptionPeriod", subscriptionPeriod)
            .put("title", title)
            .put("description", description)
        if (freeTrialPeriod != null) json.put("freeTrialPeriod", freeTrialPeriod)
        return SkuDetails(json.toString()).also { addSkuDetails(it) }
    }

    /** Makes the stand-in hold a purchase of this sku, as if bought earlier. */
    @JvmStatic
    @JvmOverloads
    fun addPurchase(
        sku: String,
        type: String = BillingClient.SkuType.SUBS,
        acknowledged: Boolean = true,
        @Purchase.PurchaseState purchaseState: Int = Purchase.PurchaseState.PURCHASED,
    ): Purchase = synchronized(lock) {
        Purchase(listOf(sku), nextToken(), purchaseState, acknowledged).also { held.add(Held(type, it)) }
    }

    /** When true, the next purchase flows end with OK and a new, unacknowledged purchase of the chosen sku. */
    @JvmStatic
    fun setPurchaseSucceeds(succeeds: Boolean) {
        synchronized(lock) { purchaseSucceeds = succeeds }
    }

    /** A snapshot of the purchases the stand-in holds. */
    @JvmStatic
    val purchases: List<Purchase>
        get() = synchronized(lock) { held.map { it.purchase } }

    /** Back to "unpaid": no products, no purchases, purchases do not succeed. */
    @JvmStatic
    fun reset() {
        synchronized(lock) {
            skuDetails.clear()
            held.clear()
            purchaseSucceeds = false
        }
    }

    internal fun skuDetailsFor(skus: List<String>, type: String): List<SkuDetails> = synchronized(lock) {
        skuDetails.filter { it.sku in skus && (it.type.isEmpty() || it.type == type) }
    }

    internal fun purchasesFor(type: String): List<Purchase> = synchronized(lock) {
        held.filter { it.type == type }.map { it.purchase }
    }

    internal fun acknowledge(token: String): Boolean = synchronized(lock) {
        val entry = held.firstOrNull { it.purchase.purchaseToken == token } ?: return false
        entry.purchase = entry.purchase.acknowledged()
        true
    }

    /** The new purchase if purchases are set to succeed (now held as owned), else null. */
    internal fun completePurchase(details: SkuDetails): Purchase? = synchronized(lock) {
        if (!purchaseSucceeds) return null
        val purchase = Purchase(listOf(details.sku), nextToken(), Purchase.PurchaseState.PURCHASED, false)
        held.add(Held(details.type.ifEmpty { BillingClient.SkuType.SUBS }, purchase))
        purchase
    }

    private fun nextToken(): String = "stand-in-token-${++tokenCounter}"
}
