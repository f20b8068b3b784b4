/*
 * Runs one of three deferred actions picked by kind against target, cast per case. Kind 0 answers
 * a PurchaseHistoryListener with h_2.m and a null list. Kind 1 reports a binding timeout, under
 * the connection's lock and only while its a is still 1. Any other kind copies z into u.
 */
package app.billing;

import de.f6_2;

public final class CallbackRunnable
        implements Runnable {

    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PurchaseHistoryListener) target).onPurchaseHistoryResponse(com.android.billingclient.api.h_2.m, null);
                return;
            case 1:
                hd.l_2 connection = (hd.l_2) target;
                synchronized (connection) {
                    if (connection.a == 1) {
                        connection.a(1, "Timed out while binding");
                    }
                }
                return;
            default:
                f6_2 tracker = (f6_2) target;
                tracker.u = tracker.z;
        }
    }
}
