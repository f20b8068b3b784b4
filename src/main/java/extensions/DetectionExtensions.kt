package extensions

import app.detection.DetectionImageDetections
import com.cyridex.lib_count_detection_view.DetectionView
import java.util.Stack
import model.DetectionParameters

/** The shown image and its image-to-view matrix, or null before the image is loaded. */
fun DetectionView.detectionParametersOf(): DetectionParameters? =
    getImageBitmap()?.let { DetectionParameters(it, getDetectionImageMatrix()) }

/** The latest step of an image's history, or null when there is none. */
fun detectionsOf(history: Stack<DetectionImageDetections>): DetectionImageDetections? = history.lastOrNull()
