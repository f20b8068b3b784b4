// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

/**
 * These suspend functions never suspend: they answer at once from BillingStandIn instead of
 * awaiting Play's callback.
 */
data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** The registered SkuDetails of the requested type whose sku is in the requested list (none by default). */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = querySkuDetailsNow(params)

/** Marks the held purchase with this token acknowledged; OK if it is held, ITEM_NOT_OWNED otherwise. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledgePurchaseNow(params)

/** The purchases of this type the stand-in holds (none by default). */
suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = queryPurchasesNow(skuType)
