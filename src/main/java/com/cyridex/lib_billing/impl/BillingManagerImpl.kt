/*
 * Connects to Play Billing, keeps that connection alive with retries, loads subscription sku
 * details and the user's purchases, and publishes them as a state flow. It also runs purchase
 * flows that suspend until a result arrives. Connection callbacks emit into _connectionState, and
 * the collector started in onCreate reacts to it: it reconnects on Disconnected and loads
 * subscriptions on Connected. Purchases from loading and from onPurchasesUpdated all go through
 * processPurchases, which acknowledges or owns each one. Owning republishes the list and sends a
 * result over the events channel to a waiting launchBillingFlow. skuDetailsById, ownedSkus and
 * pendingSku are shared by all these steps, and launchBillingFlow needs the sku details loaded
 * first.
 */
package com.cyridex.lib_billing.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import billing.PurchaseResult
import billing.PurchaseResult.PurchaseCancelled
import billing.PurchaseResult.PurchaseError
import billing.PurchaseResult.PurchaseSuccess
import billing.SubscriptionsState
import billing.SubscriptionsState.Initial
import billing.SubscriptionsState.SubscriptionsLoaded
import com.cyridex.lib_billing.Subscription
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.toSubscription
import skus.SubscriptionSkus

class BillingManagerImpl(
    context: Context,
) : BillingManager,
    PurchasesUpdatedListener,
    BillingClientStateListener {
    /**
     * Process-wide lifecycle scope, so these coroutines outlive any single screen.
     */
    private val scope: LifecycleCoroutineScope =
        ProcessLifecycleOwner.get().lifecycleScope

    /**
     * Starts as Disconnected so the collector in onCreate makes the first connection attempt.
     */
    private val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    /**
     * This instance is the purchases listener, so purchase flow outcomes arrive in
     * onPurchasesUpdated.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this@BillingManagerImpl)
        .build()
    private val _subscriptionsState: MutableStateFlow<SubscriptionsState> =
        MutableStateFlow(Initial)
    override val subscriptionsState: StateFlow<SubscriptionsState>
        get() = _subscriptionsState

    /**
     * Filled by loadSkus, keyed by sku, and read by launchBillingFlow through subscription.id.
     */
    private val skuDetailsById: MutableMap<String, SkuDetails> = mutableMapOf()
    /**
     * Union of the skus of every owned purchase, used to mark each subscription OWNED or
     * AVAILABLE.
     */
    private val ownedSkus: MutableSet<String> = mutableSetOf()

    /**
     * With a rendezvous channel, send suspends until launchBillingFlow receives, and trySend
     * delivers only if a receiver is already waiting; otherwise the value is dropped.
     */
    private val events = Channel<PurchaseResult>(Channel.RENDEZVOUS)
    /**
     * Sku of the most recently launched flow, matched against purchase skus in ownPurchase.
     */
    private var pendingSku: String? = null

    override fun onCreate(owner: LifecycleOwner) {
        scope.launch {
            var backoff = 1_000L
            // Collecting a StateFlow never completes, so this coroutine runs for as long as the
            // scope does.
            _connectionState.collect { state ->
                when (state) {
                    is ConnectionState.Connected -> {
                        backoff = 1_000L // Reset to 1s
                        loadSubscriptions()
                    }

                    ConnectionState.Disconnected -> {
                        // Repeated failures wait 1s, then 2s, then 4s and so on, until a Connected
                        // state resets the wait to 1s.
                        delay(backoff) // Exponential backoff
                        backoff *= 2 // Double backoff duration for next attempt
                        // The outcome comes back asynchronously through onBillingSetupFinished or
                        // onBillingServiceDisconnected, which feed the state this collector
                        // watches.
                        billingClient.startConnection(this@BillingManagerImpl)
                    }
                }
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The callback is not a suspend function, so the emit is launched in the scope.
        scope.launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                _connectionState.emit(ConnectionState.Connected)
            } else {
                _connectionState.emit(ConnectionState.Disconnected)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        scope.launch {
            _connectionState.emit(ConnectionState.Disconnected)
        }
    }

    /**
     * Reloads the sku details and the user's purchases, then publishes the list of
     * subscriptions with their owned or available state.
     */
    private suspend fun loadSubscriptions() {
        // Clearing first means skus or purchases that are gone since the last load do not linger.
        skuDetailsById.clear()
        ownedSkus.clear()
        loadSkus()
        loadPurchases()
        // Example: skus A and B are loaded and a purchase owns A, so A is published OWNED and B
        // AVAILABLE; any details that toSubscription maps to null are dropped.
        _subscriptionsState.emit(
            SubscriptionsLoaded(
                skuDetailsById.values.mapNotNull { details ->
                    val state =
                        if (ownedSkus.contains(details.sku)) Subscription.State.OWNED else Subscription.State.AVAILABLE
                    details.toSubscription(state)
                }
            )
        )
    }

    /**
     * Calls the billing client functions to query sku details for all the skus.
     */
    private suspend fun loadSkus() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SubscriptionSkus.SKUS.toMutableList())
            .setType(BillingClient.SkuType.SUBS)
            .build()

        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params)
        }

        // A null list adds nothing, so the published list is then empty.
        skuDetailsResult.skuDetailsList?.forEach {
            skuDetailsById[it.sku] = it
        }
    }

    /**
     * Queries both in-app and subscription purchases and processes them.
     */
    private suspend fun loadPurchases() {
        val allPurchases = withContext(Dispatchers.IO) {
            val inapp = queryPurchases(BillingClient.SkuType.INAPP)
            val subs = queryPurchases(BillingClient.SkuType.SUBS)
            // Both purchase types are merged and go through the same processing.
            subs + inapp
        }
        processPurchases(allPurchases)
    }

    /**
     * Calls the billing client functions to query purchase details for the type.
     */
    private suspend fun queryPurchases(@BillingClient.SkuType type: String): List<Purchase> {
        return billingClient.queryPurchasesAsync(type).purchasesList
    }

    private suspend fun processPurchases(purchases: Collection<Purchase>) {
        // Purchases not in the PURCHASED state only report PurchaseError. Unacknowledged ones are
        // acknowledged and owned on success, and acknowledged ones are owned directly.
        purchases.forEach { purchase ->
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                events.trySend(PurchaseError)
            } else if (!purchase.isAcknowledged) {
                acknowledgePurchase(purchase)
            } else {
                ownPurchase(purchase)
            }
        }
    }

    /**
     * Starts the purchase flow for the subscription and waits for its result.
     */
    override suspend fun launchBillingFlow(activity: Activity, subscription: Subscription): PurchaseResult {
        // Returns PurchaseError without launching anything when the sku details are not loaded or
        // the id is unknown.
        val skuDetails = skuDetailsById[subscription.id] ?: return PurchaseError
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // Set before launching so that ownPurchase can route the result to this call.
        pendingSku = skuDetails.sku
        return if (billingClient.isReady) {
            billingClient.launchBillingFlow(activity, params)
            // Suspends until onPurchasesUpdated, acknowledgePurchase or ownPurchase puts a result
            // on events.
            events.receive()
        } else PurchaseError
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Processing may suspend while acknowledging, so it is launched in the scope;
                // cancel and error results are offered immediately instead.
                scope.launch {
                    // A null list is treated as empty, and toSet drops duplicate purchases.
                    processPurchases(purchases?.toSet() ?: setOf())
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                events.trySend(PurchaseCancelled)
            }

            else -> {
                events.trySend(PurchaseError)
            }
        }
    }

    /**
     * Acknowledges the purchase with the billing client. On success the purchase is owned on device.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase) {
        val purchaseToken = purchase.purchaseToken
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val billingResult = billingClient.acknowledgePurchase(params)
        // Only a successful acknowledgement makes the purchase owned.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            ownPurchase(purchase)
        } else {
            // USER_CANCELED maps to PurchaseCancelled, and every other failure maps to
            // PurchaseError.
            events.trySend(
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseCancelled
                    else -> PurchaseError
                }
            )
        }
    }

    /**
     * Marks the purchase's skus as owned, publishes the updated subscriptions and reports
     * the result for the sku of the launched purchase flow.
     */
    private suspend fun ownPurchase(purchase: Purchase) {
        // A purchase can carry several skus, and all of them become owned.
        ownedSkus.addAll(purchase.skus)
        _subscriptionsState.emit(
            SubscriptionsLoaded(
                skuDetailsById.values.mapNotNull { details ->
                    val state =
                        if (ownedSkus.contains(details.sku)) Subscription.State.OWNED else Subscription.State.AVAILABLE
                    details.toSubscription(state)
                }
            )
        )
        // Check if corresponds to currently launched sku; an owned purchase restored on load has
        // no purchase flow waiting, so its error is offered without suspending, as elsewhere
        if (!purchase.skus.contains(pendingSku)) {
            events.trySend(PurchaseError)
            return
        }
        // Suspends until the waiting flow receives the result, which is PurchaseError if no sku
        // details exist for pendingSku.
        events.send(
            skuDetailsById[pendingSku]?.toSubscription(Subscription.State.OWNED)
                ?.let(::PurchaseSuccess)
                ?: PurchaseError
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            // Reloads on start only while connected; otherwise the connection collector loads once
            // Connected is emitted.
            if (billingClient.isReady) {
                loadSubscriptions()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The connection is ended only if the client reports it is ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * Emitted by the setup and disconnect callbacks and consumed by the collector in onCreate.
     */
    sealed class ConnectionState {
        object Connected : ConnectionState()
        object Disconnected : ConnectionState()
    }
}
