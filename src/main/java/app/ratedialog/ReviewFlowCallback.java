/*
 * Shared callback whose four untyped fields mean different things per method: e treats them as a
 * review-manager holder, an activity, an error handler and a completion handler, while q treats
 * them as a remote-config fetch handler, two installation tasks and a timestamp. Each instance
 * must be built with the argument types its invoked method expects, or the casts throw
 * ClassCastException.
 */
package app.ratedialog;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import di.l_2;

import he.g_2;
import he.j_2;

import java.io.Serializable;
import java.util.Date;

import app.camera.n1;

public final class ReviewFlowCallback implements he.c, he.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ReviewFlowCallback(Object obj, Object obj2, Object obj3, Serializable serializable) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = serializable;
    }

    @Override
    public final void e(g_2 task) {
        ReviewManagerHolder holder = (ReviewManagerHolder) this.first;
        Activity activity = (Activity) this.second;
        l_2 onError = (l_2) this.third;
        di.a_2 onComplete = (di.a_2) this.fourth;
        // When task.m() is true, the value from task.i() is cast to ReviewInfo and handed to the
        // review manager with the activity, and onComplete is attached to the returned object;
        // otherwise task.h() goes to onError and then to ql.a_2.a.c.
        if (task.m()) {
            ql.a_2.a.a("Rate success");
            holder.reviewManager.a(activity, (ReviewInfo) task.i()).q(new androidx.camera.camera2.internal.g_2(8, onComplete));
        } else {
            onError.invoke(task.h());
            ql.a_2.a.c(task.h());
        }
    }

    @Override
    public final Object q(g_2 task) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        g_2 installationIdTask = (g_2) this.second;
        g_2 installationAuthTokenTask = (g_2) this.third;
        Date currentTime = (Date) this.fourth;
        FirebaseRemoteConfigClientException exception;
        // The ID task is checked first, so when both tasks fail only the installation ID error is
        // returned.
        if (!installationIdTask.m()) {
            exception = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.h());
        } else {
            if (installationAuthTokenTask.m()) {
                String installationId = (String) installationIdTask.i();
                String authToken = ((yg.f_2) installationAuthTokenTask.i()).a();
                try {
                    com.google.firebase.remoteconfig.internal.a_2.a_3 response = fetchHandler.a(installationId, authToken, currentTime);
                    // A nonzero response.a returns j_2.e(response) directly; zero chains
                    // fetchHandler.e.c on response.b and continues on fetchHandler.c with n1.
                    return response.a != 0 ? j_2.e(response) : fetchHandler.e.c(response.b).o(fetchHandler.c, new n1(15, response));
                } catch (FirebaseRemoteConfigException e) {
                    return j_2.d(e);
                }
            }
            // Reached only when the ID task passed but the token task did not.
            exception = new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                    installationAuthTokenTask.h());
        }
        return j_2.d(exception);
    }
}
