/*
 * Passes each acknowledge response on to a continuation: the constructor stores the q_2 it is
 * given, and every BillingResult received goes to R on it.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import nk.p_2;
import nk.q_2;

public final class ContinuationAcknowledgeCallback implements AcknowledgeCallback {
    public final p_2<BillingResult> continuation;

    public ContinuationAcknowledgeCallback(q_2 deferred) {
        this.continuation = deferred;
    }

    @Override // app.billing.AcknowledgeCallback
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        p_2<BillingResult> continuation = this.continuation;
        continuation.R(billingResult);
    }
}
