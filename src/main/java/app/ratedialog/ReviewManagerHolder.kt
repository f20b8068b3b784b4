/*
 * Wraps the review manager in one call that chains its two asynchronous steps: requesting review
 * info, then launching the flow with that info.
 */
package app.ratedialog

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import logging.Logger

/**
 * Holds the review manager that launches the platform's in-app review flow.
 */
class ReviewManagerHolder(val reviewManager: ReviewManager) {

    /**
     * Asks for a review; when the request succeeds the flow is launched and its end, whatever the
     * user did, calls [onActionFinished]. A failed request reaches [onError] and is logged.
     */
    fun showRateDialog(activity: Activity, onActionFinished: () -> Unit, onError: (Exception) -> Unit) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Logger.d("Rate success")
                // The ReviewInfo from the request is handed to the launch. The launch's listener
                // ignores success or failure, so onActionFinished runs in either case.
                reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener { onActionFinished() }
            } else {
                // A failed task may carry no exception, so a substitute is built to keep onError's
                // argument non-null.
                val exception = task.exception ?: IllegalStateException("review request failed")
                onError(exception)
                Logger.logException(exception)
            }
        }
    }
}
