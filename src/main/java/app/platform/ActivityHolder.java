/*
 * Keeps the current Activity behind a WeakReference, so holding it does not keep the Activity
 * alive. setActivity replaces it, release drops it, and getActivity returns it or null.
 */
package app.platform;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;


public final class ActivityHolder implements provider.ActivityHolder {
    public WeakReference<Activity> activityRef;

    @Override
    public void setActivity(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void release() {
        final WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        // After release, getActivity returns null until setActivity is called again.
        this.activityRef = null;
    }

    @Override
    public Activity getActivity() {
        final WeakReference<Activity> weakReference = this.activityRef;
        // Returns null if no activity was ever set, if release was called, or if the Activity has
        // been garbage-collected.
        return (weakReference != null) ? weakReference.get() : null;
    }
}
