/*
 * Runs one network detection request for a whole image against a named template, gated by the same
 * update check as the region variant. The work runs on the injected dispatcher. A failed check is
 * returned as a failure, and an explicit false returns an empty DetectionResult. Otherwise the
 * request carries either the image URL or the bitmap compressed to JPEG, always together with the
 * template.
 */
package com.cyridex.lib_network_detection_core.domain.usecases.impl

import android.graphics.Bitmap
import com.cyridex.updater.domain.usecases.CheckAndUpdateAppUseCase
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.DetectionParameters
import model.DetectionResult
import service.DetectionService
import usecases.ImageLoader

class NetworkYoloDetectionUseCaseImpl(
    private val detectionService: DetectionService,
    private val dispatcher: CoroutineDispatcher,
    private val checkAndUpdateAppUseCase: CheckAndUpdateAppUseCase
) : ImageLoader {

    override suspend fun invoke(
        imageUrl: String?,
        template: String,
        image: DetectionParameters
    ): Result<DetectionResult> {
        return withContext(dispatcher) {
            val updateResult = checkAndUpdateAppUseCase()
            if (updateResult.isFailure) {
                return@withContext Result.failure(updateResult.exceptionOrNull() ?: Exception("Update check failed"))
            }

            // A successful check answering false yields an empty result instead of detecting
            val updateMatters = updateResult.getOrNull()
            if (updateMatters == false) {
                return@withContext Result.success(DetectionResult())
            }

            val result = if (imageUrl != null) {
                detectionService.executeYoloDetectionRequest(imageUrl, template)
            } else {
                val stream = ByteArrayOutputStream()
                // The bitmap is encoded at quality 90 into an in-memory stream, so the whole
                // encoded image is held as a byte array before upload. No region is sent, unlike
                // the bounded variant.
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                detectionService.executeYoloDetectionRequest(stream.toByteArray(), "detection_yolo_image.jpg", template)
            }

            return@withContext result
        }
    }
}
