/*
 * Detection contracts that take the image as DetectionParameters, a bitmap plus a view matrix, or
 * as a URL. They return Result values, so failures arrive as data.
 */
package usecases

import android.graphics.RectF
import model.DetectionParameters
import model.DetectionResult
import model.TemplateDetectionResult

/** YOLO detection: all objects of a class. */
interface ImageLoader {
    suspend operator fun invoke(imageUrl: String?, className: String, image: DetectionParameters): Result<DetectionResult>
}

/** CE detection: the objects about the size of a template, whose bounds are in view coordinates. */
interface ImageProcessor {
    suspend operator fun invoke(imageUrl: String?, image: DetectionParameters, refBounds: RectF): Result<DetectionResult>
}

/** The template under a point given in image pixels. */
interface FileStorage {
    /**
     * Here the input may be null, unlike in the other two contracts.
     */
    suspend operator fun invoke(url: String?, x: Int, y: Int, input: DetectionParameters?): Result<TemplateDetectionResult>
}
