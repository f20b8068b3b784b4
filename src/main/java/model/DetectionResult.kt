package model

import com.cyridex.lib_count_detection_view.model.DetectionBox

/** A detection's id (later the dataset id) and its boxes in image pixels; empty by default. */
data class DetectionResult(val id: String? = null, val boxes: List<DetectionBox> = emptyList())
