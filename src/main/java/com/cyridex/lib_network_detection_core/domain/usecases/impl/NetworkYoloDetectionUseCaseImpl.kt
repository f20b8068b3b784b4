package com.cyridex.lib_network_detection_core.domain.usecases.impl

import a1.DensityUtils
import android.graphics.Bitmap
import d8.DetectionParameters
import d8.DetectionResult
import f8.DetectionService
import g8.ImageLoader
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import s8.CheckAndUpdateAppUseCase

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
        // Runs on the injected dispatcher, which the module supplies as IO, so compression stays
        // off the caller's thread.
        return withContext(dispatcher) {
            val updateResult = checkAndUpdateAppUseCase()
            if (updateResult.isFailure) {
                // Any update-check failure stops detection and is returned as a failure, with a
                // generic exception when none is attached.
                return@withContext Result.failure(updateResult.exceptionOrNull() ?: Exception("Update check failed"))
            }

            // A successful check answering false yields an empty result instead of detecting
            val updateMatters = updateResult.getOrNull()
            if (updateMatters == false) {
                return@withContext Result.success(DetectionResult(0))
            }

            // A non-null URL is sent as is and the bitmap is ignored; template is passed through
            // on both paths.
            val result = if (imageUrl != null) {
                detectionService.detectYoloByUrl(imageUrl, template)
            } else {
                val stream = ByteArrayOutputStream()
                image.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                detectionService.detectYoloByImage(stream.toByteArray(), "detection_yolo_image.jpg", template)
            }

            // Exceptions thrown while converting the response become a failed Result instead of
            // propagating.
            return@withContext result.mapCatching { DensityUtils.toDomain(it) }
        }
    }
}
