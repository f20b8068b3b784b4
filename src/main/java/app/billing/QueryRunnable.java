/*
 * Runs one deferred action chosen by kind against target, cast per case. Kind 0 answers a
 * PurchasesListener with h_2.m and the list from zzu.m(), and kind 1 just calls e() on target.
 * Every other kind handles a b7_2 task: it logs that the app goes to the background, stores true
 * through F, and logs an "_ab" event with origin "auto".
 */
package app.billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzu;

import de.b7_2;
import de.f7_2;

public final class QueryRunnable
        implements Runnable {

    public final int kind;
    public final Object target;

    public QueryRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((kd.s_2) target).e();
                return;
            case 0:
                ((PurchasesListener) target).onQueryPurchasesResponse(com.android.billingclient.api.h_2.m, zzu.m());
                return;
            default:
                b7_2 task = (b7_2) target;
                ((f7_2) task.s.r).g();
                ((f7_2) task.s.r).q.b().C.a("Application going to the background");
                ((f7_2) task.s.r).q.r().F.a(true);
                Bundle bundle = new Bundle();
                if (!((f7_2) task.s.r).q.w.p()) {
                    ((f7_2) task.s.r).u.c.a();
                    ((f7_2) task.s.r).u.a(task.r, false, false);
                }
                ((f7_2) task.s.r).q.t().o(task.q, bundle, "auto", "_ab");
        }
    }
}
