/*
 * Bridges a purchases listener to a continuation: each response's BillingResult and list are
 * wrapped together in one PurchasesResult and passed to R on the q_2 given at construction.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import nk.p_2;
import nk.q_2;

public final class QueryPurchasesCallback implements PurchasesListener {
    public final p_2<PurchasesResult> continuation;

    public QueryPurchasesCallback(q_2 deferred) {
        this.continuation = deferred;
    }

    @Override // app.billing.PurchasesListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        this.continuation.R(new PurchasesResult(billingResult, list));
    }
}
