/*
 * Declares how an update is started and how a failed check is reported.
 */
package com.cyridex.updater.presentation.launcher

interface UpdateLauncher {
    suspend fun launch()

    fun onError(error: Throwable?)
}
