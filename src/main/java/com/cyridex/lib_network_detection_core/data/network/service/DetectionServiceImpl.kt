/*
 * Sends an image, either as raw bytes or as a URL, to DetectionApi along with a class name, a
 * rectangle or a point. It then maps each successful response into a DetectionResult or
 * TemplateDetectionResult. The service keeps no state beyond the injected api, so each method is
 * one independent call. Because the mapping goes through mapCatching, an exception thrown by a
 * mapper comes back as a failed Result and is not thrown.
 */
package com.cyridex.lib_network_detection_core.data.network.service

import android.graphics.RectF
import api.DetectionApi
import mapper.toDetectionResult
import mapper.toTemplateDetectionResult
import model.DetectionResult
import model.TemplateDetectionResult
import multipart.createFilePart
import multipart.createTextPart
import service.DetectionService

class DetectionServiceImpl(
    private val api: DetectionApi,
) : DetectionService {
    /**
     * The bytes are uploaded as a file part labelled with fileName, and className goes in a text
     * part under the "class_name" key.
     */
    override suspend fun executeYoloDetectionRequest(
        bytes: ByteArray,
        fileName: String,
        className: String,
    ): Result<DetectionResult> =
        api.detectYoloFromFile(
            imagePart = createFilePart(fileName, bytes),
            classNamePart = "class_name" createTextPart className,
        ).mapCatching { it.toDetectionResult() }

    /**
     * The URL is passed to the api as it is, so no image data is uploaded.
     */
    override suspend fun executeYoloDetectionRequest(
        url: String,
        className: String,
    ): Result<DetectionResult> =
        api.detectYoloFromUrl(
            url = url,
            classNamePart = "class_name" createTextPart className,
        ).mapCatching { it.toDetectionResult() }

    override suspend fun executeCeDetectionRequest(
        url: String,
        rect: RectF,
    ): Result<DetectionResult> =
        api.detectCeFromUrl(
            url = url,
            bounds = rect.boundsToString(),
        ).mapCatching { it.toDetectionResult() }

    /**
     * The point is sent as a Kotlin list string, so x=10, y=20 becomes "[10, 20]".
     */
    override suspend fun executeDetectTemplateRequest(
        bytes: ByteArray,
        fileName: String,
        x: Int,
        y: Int,
    ): Result<TemplateDetectionResult> =
        api.detectTemplateFromFile(
            imagePart = createFilePart(fileName, bytes),
            pointPart = "point" createTextPart listOf(x, y).toString(),
        ).mapCatching { it.toTemplateDetectionResult() }

    override suspend fun executeDetectTemplateRequest(
        url: String,
        x: Int,
        y: Int,
    ): Result<TemplateDetectionResult> =
        api.detectTemplateFromUrl(
            url = url,
            pointPart = "point" createTextPart listOf(x, y).toString(),
        ).mapCatching { it.toTemplateDetectionResult() }

    /**
     * This uses the same bounds encoding as the URL variant, but the image is uploaded from bytes.
     */
    override suspend fun executeCeDetectionRequest(
        bytes: ByteArray,
        fileName: String,
        rect: RectF,
    ): Result<DetectionResult> =
        api.detectCeFromFile(
            bounds = rect.boundsToString(),
            imagePart = createFilePart(fileName, bytes),
        ).mapCatching { it.toDetectionResult() }

    /**
     * toInt truncates toward zero. For example, top=5.9, left=1.2, bottom=40.0, right=30.7 becomes
     * "[5, 1, 40, 30]".
     */
    private companion object {
        // Bounds are sent as [top, left, bottom, right]
        fun RectF.boundsToString(): String =
            listOf((top).toInt(), left.toInt(), bottom.toInt(), right.toInt()).toString()
    }
}
