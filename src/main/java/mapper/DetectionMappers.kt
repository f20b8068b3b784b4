/*
 * Converts detection API responses into domain results.
 */
package mapper

import android.graphics.RectF
import api.DetectionApi
import com.cyridex.lib_count_detection_view.model.DetectionBox
import model.DetectionResult
import model.TemplateDetectionResult

/**
 * The list is top, left, bottom, right: [10, 20, 30, 40] gives RectF(20, 10, 40, 30).
 */
private fun List<Float>.toRect() = RectF(this[1], this[0], this[3], this[2])

/**
 * Null boxes give an empty list, and each box's index in the list becomes its position.
 */
fun DetectionApi.DetectionResponse.toDetectionResult() = DetectionResult(
    id,
    boxes.orEmpty().mapIndexed { i, box -> DetectionBox(box.id, DetectionBox.Source.REMOTE, i, box.bounds.toRect()) },
)

fun DetectionApi.TemplateResponse.toTemplateDetectionResult() = TemplateDetectionResult(id, bounds?.toRect())
