/*
 * Ties an activity's visible period to the activity store. start stores the activity and stop
 * releases it, so the two calls are meant to alternate.
 */
package session

import android.app.Activity
import provider.ActivityHolder as ActivityStore

/**
 * Keeps the visible activity in the shared ActivityStore from start to stop.
 */
class SessionController(private val activityStore: ActivityStore) {

    fun start(activity: Activity) {
        activityStore.setActivity(activity)
    }

    fun stop() {
        activityStore.release()
    }
}
