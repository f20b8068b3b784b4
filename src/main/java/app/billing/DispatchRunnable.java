/*
 * Runs one of several deferred jobs picked by kind, casting target and extra to the types the
 * chosen case needs. Cases cancel a billing future that runs too long, pass a sign-in result to a
 * client, or hand user properties or app info to a measurement service. Others build a conditional
 * property from a Bundle, queue a runnable on the service, deliver a task or its outcome to a
 * listener, or call j on a continuation with a dispatcher. Each case reads its objects from fixed
 * fields, so the constructor chosen must place them where that case looks.
 */
package app.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzav;
import com.google.android.gms.measurement.internal.zzll;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;

import de.d5_2;
import de.o7_2;
import de.t6_2;
import de.v5_2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Future;

import kd.q0_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineDispatcher;

import xd.t0_2;

public final class DispatchRunnable implements Runnable {

    /**
     * Kinds 0 to 9 have cases; any other value takes the default continuation branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Always kind 7, so the runnable is queued on the service when this runs.
     */
    public DispatchRunnable(o7_2 service, Runnable runnable) {
        kind = 7;
        target = service;
        extra = runnable;
    }

    /**
     * owner is stored in extra, so callers pass first the object a case reads from extra.
     */
    public DispatchRunnable(Object owner, Object target, int tag) {
        this.kind = tag;
        this.extra = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Future future = (Future) target;
                Runnable runnable = (Runnable) extra;
                // Cancels with interruption only while the future is still pending; the fallback
                // runs only after such a cancel, and a null fallback is skipped.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.a_2.g("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            case 1:
                zak signInResponse = (zak) target;
                kd.d0_2 coordinator = (kd.d0_2) extra;
                ee.b_2 signInBuilder = kd.d0_2.h;
                ConnectionResult connectionResult = signInResponse.r;
                // Two checks need r == 0: first the sign-in response's result, then the resolved
                // account's; a failure at either goes to the client's b, carrying that result.
                if (connectionResult.r == 0) {
                    zav resolveAccountResponse = signInResponse.s;
                    ld.g_2.h(resolveAccountResponse);
                    connectionResult = resolveAccountResponse.s;
                    if (connectionResult.r == 0) {
                        kd.c0_2 callbacks = coordinator.g;
                        IBinder binder = resolveAccountResponse.r;
                        com.google.android.gms.common.internal.b_2 accountAccessor = null;
                        if (binder != null) {
                            int stubMarker = com.google.android.gms.common.internal.b_2.a_2.b;
                            // A binder from this process yields its local IAccountAccessor
                            // directly; any other binder is wrapped in a new c.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (localInterface instanceof com.google.android.gms.common.internal.b_2) {
                                accountAccessor = (com.google.android.gms.common.internal.b_2) localInterface;
                            } else {
                                accountAccessor = new com.google.android.gms.common.internal.c(binder);
                            }
                        }
                        Set<Scope> scopes = coordinator.d;
                        kd.v_2 client = (kd.v_2) callbacks;
                        // A missing accessor or scope set is logged with wtf and reported as
                        // ConnectionResult(4) instead of being stored.
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            client.b(new ConnectionResult(4));
                        } else {
                            client.c = accountAccessor;
                            client.d = scopes;
                            // Accessor and scopes are stored first; c on a runs only when e is
                            // already set.
                            if (client.e) {
                                client.a.c(accountAccessor, scopes);
                            }
                        }
                    } else {
                        String resultText = String.valueOf(connectionResult);
                        StringBuilder message = new StringBuilder(resultText.length() + 63);
                        message.append("Sign-in succeeded with resolve account failure: ");
                        message.append(resultText);
                        Log.wtf("SignInCoordinator", message.toString(), new Exception());
                        kd.v_2 failedClient = (kd.v_2) coordinator.g;
                        failedClient.b(connectionResult);
                    }
                } else {
                    kd.v_2 failedClient = (kd.v_2) coordinator.g;
                    failedClient.b(connectionResult);
                }
                ((ld.a_2) coordinator.f).p();
                return;
            case 2:
                ((d5_2) extra).a.f();
                zzab property = (zzab) target;
                // B() on s being null sends the property to n, otherwise to q; either way, only
                // when y finds app info for the app id.
                if (property.s.B() == null) {
                    o7_2 service = ((d5_2) extra).a;
                    zzab clearedProperty = (zzab) target;
                    String appId = clearedProperty.q;
                    ld.g_2.h(appId);
                    zzp appInfo = service.y(appId);
                    if (appInfo != null) {
                        service.n(clearedProperty, appInfo);
                    }
                } else {
                    o7_2 service = ((d5_2) extra).a;
                    zzab setProperty = (zzab) target;
                    String appId = setProperty.q;
                    ld.g_2.h(appId);
                    zzp appInfo = service.y(appId);
                    if (appInfo != null) {
                        service.q(setProperty, appInfo);
                    }
                }
                return;
            case 3:
                ((d5_2) extra).a.f();
                ((d5_2) extra).a.p((zzp) target);
                return;
            case 4:
                t6_2 serviceClient = ((AppMeasurementDynamiteService) extra).a.v();
                t0_2 receiver = (t0_2) target;
                serviceClient.g();
                serviceClient.h();
                zzp appInfo = serviceClient.p(false);
                serviceClient.s(new q0_2(serviceClient, appInfo, receiver, 1));
                return;
            case 5:
                v5_2 frontend = (v5_2) extra;
                Bundle bundle = (Bundle) target;
                frontend.g();
                frontend.h();
                ld.g_2.h(bundle);
                String name = bundle.getString("name");
                ld.g_2.e(name);
                // With q.g() false only a message is logged, and no property is built or sent.
                if (!frontend.q.g()) {
                    frontend.q.b().D.a("Conditional property not cleared since app measurement is disabled");
                } else {
                    zzll userProperty = new zzll(0L, null, name, "");
                    zzav expiredEvent;
                    try {
                        // If m0 throws IllegalArgumentException while building the expired event,
                        // the case returns and nothing is sent.
                        expiredEvent = frontend.q.x().m0(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                                bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // Missing keys read as null for strings, 0 for longs and false for active,
                    // since those are the Bundle getter defaults.
                    zzab conditionalProperty = new zzab(bundle.getString("app_id"), "", userProperty, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    frontend.q.v().l(conditionalProperty);
                }
                return;
            case 6:
                ((v5_2) extra).y((Boolean) target, true);
                return;
            case 7:
                ((o7_2) target).f();
                o7_2 service = (o7_2) target;
                Runnable pending = (Runnable) extra;
                service.e().g();
                // F starts null and is created for the first queued runnable; later ones are
                // appended, duplicates included, before t() runs.
                if (service.F == null) {
                    service.F = new ArrayList<>();
                }
                service.F.add(pending);
                ((o7_2) target).t();
                return;
            case 9:
                // Reads s while holding r; a null listener means the task is not delivered.
                synchronized (((he.o_2) extra).r) {
                    he.c listener = ((he.o_2) extra).s;
                    if (listener != null) {
                        listener.e((he.g_2) target);
                    }
                }
                return;
            case 8:
                he.g_2 task = (he.g_2) target;
                // When k() is true, s.v() runs and r.q is never called on the task.
                if (task.k()) {
                    ((he.l_2) extra).s.v();
                } else {
                    Object result;
                    try {
                        // A RuntimeExecutionException is unwrapped so s.t gets its cause when that
                        // is an Exception, else the wrapper; it must be caught before the broader
                        // Exception clause.
                        result = ((he.l_2) extra).r.q(task);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((he.l_2) extra).s.t((Exception) e.getCause());
                        } else {
                            ((he.l_2) extra).s.t(e);
                        }
                        return;
                    } catch (Exception e2) {
                        ((he.l_2) extra).s.t(e2);
                        return;
                    }
                    ((he.l_2) extra).s.u(result);
                }
                return;
            default:
                // Calls j on extra with target as the dispatcher and Unit as the value.
                Object continuation = this.extra;
                Object dispatcher = this.target;
                ((nk.i_2) continuation).j((CoroutineDispatcher) dispatcher, Unit.INSTANCE);
        }
    }
}
