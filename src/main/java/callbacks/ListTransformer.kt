/*
 * Contract: a suspend call that turns one list of detection boxes into another.
 */
package callbacks

import com.cyridex.lib_count_detection_view.model.DetectionBox

/** Orders, colours and numbers detection boxes. */
interface ListTransformer {
    suspend fun transform(list: List<DetectionBox>): List<DetectionBox>
}
