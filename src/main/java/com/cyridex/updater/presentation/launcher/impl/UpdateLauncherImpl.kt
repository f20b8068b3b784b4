/*
 * Sends the user to the app's store listing. launch switches to the main dispatcher, takes the
 * current activity from the holder and starts a view intent for the listing, while onError only
 * writes to the log.
 */
package com.cyridex.updater.presentation.launcher.impl

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.cyridex.updater.presentation.launcher.UpdateLauncher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import provider.ActivityHolder as ActivityStore

/** Opens the app's store page from the current activity, so that the user can update. */
class UpdateLauncherImpl(
    private val mainDispatcher: CoroutineDispatcher,
    private val activityStore: ActivityStore,
) : UpdateLauncher {

    override suspend fun launch() = withContext(mainDispatcher) {
        // Without a current activity, nothing is opened.
        val activity = activityStore.activity ?: return@withContext
        val page = Uri.parse("market://details?id=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, page))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")),
            )
        }
    }

    override fun onError(error: Throwable?) {
        Log.e("UpdateLauncher", "update check failed", error)
    }
}
