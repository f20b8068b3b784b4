/*
 * Runs one network detection request for a region of an image, after an update check that can stop
 * it early. The update check runs first on the injected dispatcher. A failed check is passed on as
 * a failure, and an explicit false ends with an empty DetectionResult. Otherwise the bounds are
 * mapped into bitmap coordinates and sent either with the image URL or with a JPEG copy of the
 * bitmap.
 */
package com.cyridex.lib_network_detection_core.domain.usecases.impl

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.cyridex.updater.domain.usecases.CheckAndUpdateAppUseCase
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.DetectionParameters
import model.DetectionResult
import service.DetectionService
import usecases.ImageProcessor

class NetworkCeDetectionUseCaseImpl(
    private val detectionService: DetectionService,
    private val dispatcherIo: CoroutineDispatcher,
    private val checkAndUpdateAppUseCase: CheckAndUpdateAppUseCase
) : ImageProcessor {

    override suspend fun invoke(
        imageUrl: String?,
        image: DetectionParameters,
        refBounds: RectF
    ): Result<DetectionResult> {
        return withContext(dispatcherIo) {
            val updateResult = checkAndUpdateAppUseCase()
            if (updateResult.isFailure) {
                return@withContext Result.failure(updateResult.exceptionOrNull() ?: Exception("Update check failed"))
            }

            // A successful check answering false yields an empty result instead of detecting
            val updateMatters = updateResult.getOrNull()
            if (updateMatters == false) {
                return@withContext Result.success(DetectionResult())
            }

            // Map the bounds back through the inverse of the image's matrix
            val inverse = Matrix()
            image.matrix.invert(inverse)
            inverse.mapRect(refBounds)

            // When a URL is given the bitmap is never compressed, and only the mapped bounds
            // travel with it.
            val result = if (imageUrl != null) {
                detectionService.executeCeDetectionRequest(
                    url = imageUrl,
                    rect = refBounds
                )
            } else {
                val stream = ByteArrayOutputStream()
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                detectionService.executeCeDetectionRequest(
                    bytes = stream.toByteArray(),
                    fileName = "detection_ce_image.jpg",
                    rect = refBounds
                )
            }

            return@withContext result
        }
    }
}
