/*
 * Goes through the images and passes modelLoader each image's uri and detectionId, plus the centre
 * points of the boxes listed in addedDetections. It also passes the ids of removed boxes whose
 * source is REMOTE, and the template and detection times cut to Int.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import com.cyridex.lib_count_detection_view.model.DetectionBox

internal suspend fun DetectionViewModel.collectData() {
    for (elem in viewState.value.images) {
        // An image with no detectionId ends the whole function, so the images after it are not
        // sent either.
        val centers = elem.detectionId ?: return
        val addedDetections =
                elem.itemHistoryStack.peek().addedDetections.map { elem -> elem.rect.centerX() to elem.rect.centerY() }
        val newBoxes =
                elem.itemHistoryStack.peek().removedDetections.filter { it.source == DetectionBox.Source.REMOTE }.map { it.id }
        modelLoader(
                elem.uri,
                centers,
                addedDetections,
                newBoxes,
                elem.templateTime?.toInt(),
                elem.detectionTime?.toInt()
        )
    }
}
