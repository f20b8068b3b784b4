package services

import android.app.Activity

/** The platform's in-app rate flow (the rate-prompt feature provides it). */
interface InjectedService {
    fun showRateDialog(activity: Activity, onActionFinished: () -> Unit, onError: (Exception) -> Unit)
}
