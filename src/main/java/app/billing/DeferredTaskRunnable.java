/*
 * Runs one of several deferred jobs picked by kind, casting first and second to whatever the
 * chosen case needs. A kind paired with the wrong objects fails with ClassCastException when run
 * is called. Kinds 0 to 7 answer a consume listener, hand app info or a connected binder to a
 * measurement service, or merge and cap default event parameters. They also read a flag value into
 * an AtomicReference and notify its monitor, set an event interceptor, build the service's
 * components, or pass a Q-based flag to a receiver. Any other kind passes a task's exception to a
 * listener.
 */
package app.billing;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;

import de.b3_2;
import de.c3_2;
import de.d5_2;
import de.d8_2;
import de.f3;
import de.f4_2;
import de.i7_2;
import de.j6_2;
import de.n4_2;
import de.o7_2;
import de.s6_2;
import de.t6_2;
import de.u3_2;
import de.u4_2;
import de.u7_2;
import de.v5_2;
import de.v6_2;
import de.w3_2;
import de.z3_2;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import xd.t0_2;

public final class DeferredTaskRunnable
        implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order is the reverse of the other constructor: owner is stored in second and extra
     * in first, so callers must place each object where its case reads it.
     */
    public DeferredTaskRunnable(Object owner, Object extra, int tag) {
        this.kind = tag;
        this.second = owner;
        this.first = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ConsumeListener listener = (ConsumeListener) first;
                ConsumeRequest request = (ConsumeRequest) second;
                // Answers with h_2.m and the request's token; nothing else from the request is
                // read.
                listener.onConsumeResponse(com.android.billingclient.api.h_2.m, request.token);
                return;
            }
            case 1: {
                ((d5_2) second).a.f();
                o7_2 service = ((d5_2) second).a;
                zzp appInfo = (zzp) first;
                service.e().g();
                service.g();
                ld.g_2.e(appInfo.q);
                service.I(appInfo);
                return;
            }
            case 2: {
                v5_2 frontend = (v5_2) first;
                BaseBundle defaults = (Bundle) second;
                // A null bundle stores a new empty Bundle through L.b and skips validation, the
                // size limit and the service call.
                if (defaults == null) {
                    frontend.q.r().L.b(new Bundle());
                } else {
                    // Edits the bundle from L.a() instead of a new one, so keys it already holds
                    // that defaults does not name are kept unless the limit drops them.
                    Bundle bundle = frontend.q.r().L.a();
                    for (String key : defaults.keySet()) {
                        Object value = defaults.get(key);
                        // Only null, String, Long and Double values pass; an Integer, for example,
                        // is not a Long, so it is logged and skipped.
                        if (value != null && !(value instanceof String) && !(value instanceof Long)
                                && !(value instanceof Double)) {
                            frontend.q.x();
                            if (u7_2.P(value)) {
                                frontend.q.x();
                                u7_2.w(frontend.F, null, 27, null, null, 0);
                            }
                            frontend.q.b().A.c(key, value, "Invalid default event parameter type. Name, value");
                            continue;
                        }
                        // Runs after the type check, so a key with both a bad name and a bad value
                        // is logged only for its type.
                        if (u7_2.R(key)) {
                            frontend.q.b().A.b(key, "Invalid default event parameter name. Name");
                            continue;
                        }
                        // A null value deletes the key; a bad name is caught first, so such keys
                        // are never removed this way.
                        if (value == null) {
                            bundle.remove(key);
                            continue;
                        }
                        u7_2 utils = frontend.q.x();
                        // A value that fails L is skipped, leaving any older value under the same
                        // key in place.
                        if (utils.L(100, value, "param", key)) {
                            frontend.q.x().x(bundle, key, value);
                        }
                    }
                    frontend.q.x();
                    int limit = frontend.q.w.i();
                    // Counted on the merged bundle, old keys included; with limit 2 and keys b, a,
                    // c, the sorted walk keeps a and b and removes c.
                    if (bundle.size() > limit) {
                        int count = 0;
                        // Walks a sorted copy of the keys, so removing from the bundle does not
                        // disturb the iteration, and the first limit names in String order
                        // survive.
                        for (Iterator iterator = new TreeSet<>(bundle.keySet()).iterator(); iterator.hasNext();) {
                            String key = (String) iterator.next();
                            if (++count > limit) {
                                bundle.remove(key);
                            }
                        }
                        frontend.q.x();
                        u7_2.w(frontend.F, null, 26, null, null, 0);
                        frontend.q.b().A
                                .a("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    frontend.q.r().L.b(bundle);
                    t6_2 service = frontend.q.v();
                    service.g();
                    service.h();
                    zzp appInfo = service.p(false);
                    service.s(new j6_2(service, appInfo, bundle));
                }
                return;
            }
            case 3:
                // Holds the reference's monitor, which notify requires; the finally block wakes a
                // thread waiting on it even when the lookup throws.
                synchronized ((AtomicReference) first) {
                    try {
                        AtomicReference reference = (AtomicReference) first;
                        v5_2 frontend = (v5_2) second;
                        de.d_2 config = frontend.q.w;
                        String appId = frontend.q.o().l();
                        b3_2 flag = c3_2.K;
                        String value;
                        // Without an app id the lookup is skipped, null goes to flag.a, and
                        // whatever it returns is stored.
                        if (appId == null) {
                            value = null;
                        } else {
                            value = config.s.f(appId, flag.a);
                        }
                        reference.set((String) flag.a(value));
                    } finally {
                        ((AtomicReference) first).notify();
                    }
                    return;
                }
            case 4:
                // Clears a under the s6_2 lock; the binder is kept only when c.m() is false,
                // otherwise nothing is logged and it is dropped.
                synchronized ((s6_2) second) {
                    ((s6_2) second).a = false;
                    if (!((s6_2) second).c.m()) {
                        ((s6_2) second).c.q.b().D.a("Connected to service");
                        t6_2 service = ((s6_2) second).c;
                        f3 binder = (f3) first;
                        service.g();
                        ld.g_2.h(binder);
                        service.t = binder;
                        service.r();
                        service.q();
                    }
                    return;
                }
            case 5: {
                v5_2 frontend = ((AppMeasurementDynamiteService) second).a.t();
                s.b_2 interceptor = (s.b_2) first;
                frontend.g();
                frontend.h();
                // A null interceptor always replaces the current one; a different non-null one
                // first goes through ld.g_2.j with whether none is set, then is stored if that
                // call returns.
                if (interceptor != null) {
                    s.b_2 current = frontend.t;
                    if (interceptor != current) {
                        ld.g_2.j("EventInterceptor already set.", current == null);
                    }
                }
                frontend.t = interceptor;
                return;
            }
            case 6: {
                o7_2 service = (o7_2) second;
                service.e().g();
                service.A = new f4_2(service);
                // Components that get i() have it called before they are stored on the service, so
                // none is reachable from the service before that call.
                de.h_2 database = new de.h_2(service);
                database.i();
                service.s = database;
                de.d_2 config = service.J();
                n4_2 metadata = service.q;
                ld.g_2.h(metadata);
                config.s = metadata;
                v6_2 uploadState = new v6_2(service);
                uploadState.i();
                service.y = uploadState;
                d8_2 auditor = new d8_2(service);
                auditor.i();
                service.v = auditor;
                u3_2 monitor = new u3_2(service, 1);
                monitor.i();
                service.x = monitor;
                i7_2 batcher = new i7_2(service);
                batcher.i();
                service.u = batcher;
                service.t = new w3_2(service);
                // G and H only decide whether a mismatch is logged; setup continues and C becomes
                // true either way.
                if (service.G != service.H) {
                    service.b().v.c(service.G, service.H, "Not all upload components initialized");
                }
                service.C = true;
                o7_2 owner = (o7_2) second;
                owner.e().g();
                de.h_2 store = owner.s;
                o7_2.H(store);
                store.P();
                // A z value of 0 is replaced with System.currentTimeMillis(); any nonzero value is
                // left as it is.
                if (owner.y.z.a() == 0L) {
                    z3_2 firstOpenTime = owner.y.z;
                    owner.d();
                    firstOpenTime.b(System.currentTimeMillis());
                }
                owner.C();
                return;
            }
            case 7: {
                u7_2 utils = ((AppMeasurementDynamiteService) second).a.x();
                t0_2 receiver = (t0_2) first;
                u4_2 measurement = ((AppMeasurementDynamiteService) second).a;
                // A null Q counts as false.
                utils.y(receiver, measurement.Q != null && measurement.Q.booleanValue());
                return;
            }
            default:
                // Reads s while holding r; with a null listener the task's exception is never
                // fetched.
                synchronized (((he.p_2) second).r) {
                    he.d_2 listener = ((he.p_2) second).s;
                    if (listener != null) {
                        Exception exception = ((he.g_2) first).h();
                        ld.g_2.h(exception);
                        listener.e(exception);
                    }
                    return;
                }
        }
    }
}
