/*
 * Single-method callback that receives a BillingResult through onAcknowledgePurchaseResponse.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

public interface AcknowledgeCallback {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
