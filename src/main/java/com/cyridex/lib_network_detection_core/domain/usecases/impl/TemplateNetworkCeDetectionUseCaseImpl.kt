/*
 * Runs template detection on the injected dispatcher, but only after an app update check passes. A
 * failed check becomes a failed Result, and a false check ends with an empty
 * TemplateDetectionResult. Otherwise the service is called with either the URL or the input bitmap
 * as JPEG bytes, plus the x and y point, and its Result is returned as is.
 */
package com.cyridex.lib_network_detection_core.domain.usecases.impl

import android.graphics.Bitmap
import com.cyridex.updater.domain.usecases.CheckAndUpdateAppUseCase
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.DetectionParameters
import model.TemplateDetectionResult
import service.DetectionService
import usecases.FileStorage

internal class TemplateNetworkCeDetectionUseCaseImpl(
    private val detectionService: DetectionService,
    dispatcherIo: CoroutineDispatcher,
    private val checkAndUpdateAppUseCase: CheckAndUpdateAppUseCase
) : FileStorage {

    private val dispatcher: CoroutineDispatcher = dispatcherIo

    override suspend fun invoke(
        url: String?,
        x: Int,
        y: Int,
        input: DetectionParameters?
    ): Result<TemplateDetectionResult> = withContext(dispatcher) {
        // Checking and updating the app if necessary
        val updateResult = checkAndUpdateAppUseCase()
        if (updateResult.isSuccess) {
            // A successful null value does not equal false, so detection goes ahead in that case
            // too.
            if (updateResult.getOrNull() == false) {
                // A negative check stops further processing
                return@withContext Result.success(TemplateDetectionResult())
            }
        } else {
            // Falls back to a generic exception when the failed Result carries none.
            return@withContext Result.failure(
                updateResult.exceptionOrNull() ?: Exception("Update check failed")
            )
        }

        // A non-null url takes priority, and input is then ignored entirely.
        val networkResult = if (url != null) {
            detectionService.executeDetectTemplateRequest(url, x, y)
        } else {
            val stream = ByteArrayOutputStream()
            // When url is null, input must be non-null, or this throws instead of returning a
            // failed Result.
            val requireNotNullInput = input!!
            // The bitmap is sent as a JPEG at quality 90 with the tapped point in image pixels.
            requireNotNullInput.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            val byteArray = stream.toByteArray()
            detectionService.executeDetectTemplateRequest(
                bytes = byteArray,
                fileName = "template_image.jpg",
                x = x,
                y = y
            )
        }
        networkResult
    }
}
