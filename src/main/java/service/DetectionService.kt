/*
 * The network contract for the detection backend. Each kind of request comes in two forms: one
 * uploads the image bytes under a file name, and the other passes an image URL. All of them return
 * Result, so failures arrive as values.
 */
package service

import android.graphics.RectF
import model.DetectionResult
import model.TemplateDetectionResult

interface DetectionService {
    suspend fun executeYoloDetectionRequest(bytes: ByteArray, fileName: String, className: String): Result<DetectionResult>

    suspend fun executeYoloDetectionRequest(url: String, className: String): Result<DetectionResult>

    suspend fun executeCeDetectionRequest(url: String, rect: RectF): Result<DetectionResult>

    suspend fun executeCeDetectionRequest(bytes: ByteArray, fileName: String, rect: RectF): Result<DetectionResult>

    suspend fun executeDetectTemplateRequest(bytes: ByteArray, fileName: String, x: Int, y: Int): Result<TemplateDetectionResult>

    suspend fun executeDetectTemplateRequest(url: String, x: Int, y: Int): Result<TemplateDetectionResult>
}
