/*
 * Adds copy functions with named, defaulted parameters to two detection model classes. Each
 * function builds a new instance through the constructor.
 */
package app.detection

import android.net.Uri
import com.cyridex.lib_count_detection_view.DetectionView
import com.cyridex.lib_count_detection_view.model.DetectionBox
import java.util.Stack
import templates.TemplateModel

/**
 * Pass only what changes. For example, copy(resultsCount = 5) keeps the uri, template, times and
 * history of the receiver.
 */
fun DetectionImageItem.copy(
    uri: Uri = this.uri,
    detectionId: String? = this.detectionId,
    resultsCount: Int = this.resultsCount,
    itemHistoryStack: Stack<DetectionImageDetections> = this.itemHistoryStack,
    template: TemplateModel? = this.template,
    templateTime: Long? = this.templateTime,
    detectionTime: Long? = this.detectionTime,
) = DetectionImageItem(uri, detectionId, resultsCount, itemHistoryStack, template, templateTime, detectionTime)

/**
 * Parameters follow the constructor's order. A new constructor parameter without a default needs a
 * matching parameter here, or this call stops compiling.
 */
fun DetectionImageDetections.copy(
    detectionBoxes: List<DetectionBox>? = this.detectionBoxes,
    addedDetections: List<DetectionBox> = this.addedDetections,
    removedDetections: List<DetectionBox> = this.removedDetections,
    detectionState: DetectionView.State = this.detectionState,
) = DetectionImageDetections(detectionBoxes, addedDetections, removedDetections, detectionState)
