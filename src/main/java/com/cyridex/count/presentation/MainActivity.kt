/*
 * Ties the session controller to the activity's visible lifetime.
 */
package com.cyridex.count.presentation

import base.BaseActivity
import com.countthis.count.things.counting.template.counter.R
import org.koin.android.ext.android.inject
import session.SessionController

class MainActivity : BaseActivity(R.layout.activity_main) {

    private val sessionController by inject<SessionController>()

    override fun onStart() {
        super.onStart()
        sessionController.start(activity = this)
    }

    override fun onStop() {
        // Stopped before super.onStop(), the reverse of onStart, where start follows super.
        sessionController.stop()
        super.onStop()
    }
}
