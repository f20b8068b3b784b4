/*
 * Grows the tapped box by the size of the image's template, adds it to the box list of the newest
 * history entry, and runs that list through listTransformer. It then hands the result to
 * updateState as an AddNewBoxStateUpdate.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import com.cyridex.lib_count_detection_view.model.DetectionBox

internal suspend fun DetectionViewModel.addNewBox(index: Int, box: DetectionBox) {
    analyticsLogger.analyticsManager.trackEvent(AnalyticsEvent("Add_object"))
    val templateModel = viewState.value.images[index].template
    // The box is changed in place. Without a template the size is 75 by 75. A template from left
    // 10 to right 50 gives width 40, so the box's left moves 20 lower and its right 20 higher.
    val templateWidth = (templateModel?.rect?.right ?: 75f) - (templateModel?.rect?.left
        ?: 0f)
    val templateHeight =
        (templateModel?.rect?.bottom ?: 75f) - (templateModel?.rect?.top ?: 0f)
    box.rect.left -= (templateWidth / 2)
    box.rect.top -= (templateHeight / 2)
    box.rect.right += (templateWidth / 2)
    box.rect.bottom += (templateHeight / 2)
    val history = viewState.value.images[index].itemHistoryStack
    // peek throws on an empty history; an entry with a null box list makes the call return with no
    // state change.
    val list =
        history.peek().detectionBoxes
            ?: return
    val newList = list + box
    val newBoxes = listTransformer.transform(newList)
    updateState(
        AddNewBoxStateUpdate(
            index,
            box,
            newBoxes,
            history
        )
    )
}
