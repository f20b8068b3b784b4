/*
 * Ends the dataset permission dialog by saving that the request was shown and whether it was
 * allowed, logging "dataset_dialog_close" with result allow or deny, then sending CloseAction with
 * that choice.
 */
package com.cyridex.feature_dataset_collection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent

internal suspend fun DatasetPermissionViewModel.closeDatasetPermission(allowed: Boolean) {
    saveMelsaTroPermissionRequestShownUseCase()
    saveMelsaTroPermissionGrantedUseCase(allowed)

    val result = if (allowed) "allow" else "deny"
    analyticsAdapter.analyticsManager.trackEvent(
        AnalyticsEvent("dataset_dialog_close").apply {
            addProperty("result", result)
        }
    )
    sendAction(DatasetPermissionViewModel.DatasetPermissionAction.CloseAction(allowed))
}
