// Stand-in for the Google Play Billing client (com.android.billingclient:billing + billing-ktx),
// written for this project. It answers "unpaid": no products, no purchases, and a purchase never
// succeeds, unless a test configures it through BillingStandIn.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/** Receives the outcome of a purchase flow; called on the main thread. */
fun interface PurchasesUpdatedListener {
    /**
     * Unlike Play Billing, nothing here talks to Google Play. startConnection always reports OK on
     * the main looper and never calls onBillingServiceDisconnected. launchBillingFlow ignores the
     * activity and shows no purchase screen, taking its answer from BillingStandIn instead.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

/** Receives connection events; called on the main thread. */
interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class SkuType {
        companion object {
            const val INAPP = "inapp"
            const val SUBS = "subs"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class BillingResponseCode {
        companion object {
            const val SERVICE_TIMEOUT = -3
            const val FEATURE_NOT_SUPPORTED = -2
            const val SERVICE_DISCONNECTED = -1
            const val OK = 0
            const val USER_CANCELED = 1
            const val SERVICE_UNAVAILABLE = 2
            const val BILLING_UNAVAILABLE = 3
            const val ITEM_UNAVAILABLE = 4
            const val DEVELOPER_ERROR = 5
            const val ERROR = 6
            const val ITEM_ALREADY_OWNED = 7
            const val ITEM_NOT_OWNED = 8
        }
    }

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * enablePendingPurchases does nothing here. Play Billing's build() throws
         * IllegalArgumentException when it was not called, but this build() only needs
         * setListener.
         */
        fun enablePendingPurchases(): Builder = this

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun build(): BillingClient = BillingClient(
            requireNotNull(listener) { "BillingClient stand-in: setListener() must be called before build()" }
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var connected = false

    val isReady: Boolean
        get() = connected

    /** Posts onBillingSetupFinished(OK) to the main looper. */
    fun startConnection(listener: BillingClientStateListener) {
        mainHandler.post {
            connected = true
            listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }
    }

    fun endConnection() {
        connected = false
    }

    /**
     * Returns OK and posts onPurchasesUpdated to the main looper: USER_CANCELED with no purchases,
     * unless a test called BillingStandIn.setPurchaseSucceeds(true).
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return disconnected()
        mainHandler.post {
            val purchase = BillingStandIn.completePurchase(params.skuDetails)
            if (purchase == null) {
                purchasesListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "Purchase not completed (stand-in)"), null
                )
            } else {
                purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
            }
        }
        return result(BillingResponseCode.OK)
    }

    internal fun querySkuDetailsNow(params: SkuDetailsParams): SkuDetailsResult =
        if (!connected) SkuDetailsResult(disconnected(), null)
        else SkuDetailsResult(result(BillingResponseCode.OK), BillingStandIn.skuDetailsFor(params.skusList, params.skuType))

    internal fun queryPurchasesNow(skuType: String): PurchasesResult =
        if (!connected) PurchasesResult(disconnected(), emptyList())
        else PurchasesResult(result(BillingResponseCode.OK), BillingStandIn.purchasesFor(skuType))

    internal fun acknowledgePurchaseNow(params: AcknowledgePurchaseParams): BillingResult = when {
        !connected -> disconnected()
        BillingStandIn.acknowledge(params.purchaseToken) -> result(BillingResponseCode.OK)
        else -> result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token (stand-in)")
    }

    private fun disconnected() = result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected (stand-in)")

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
