package com.cyridex.lib_network_detection_core.domain.usecases.impl

import appupdate.CheckAndUpdateAppUseCase
import dispatchers.IoDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.DetectionParameters
import model.DetectionResult
import service.DetectionService
import usecases.ImageLoader

/**
 * Fetches YOLO detections for an image through the network service, with the work moved onto the
 * IO dispatcher.
 */
internal class NetworkYoloDetectionUseCaseImpl(
    private val detectionService: DetectionService,
    dispatcherIo: IoDispatchers,
    private val checkAndUpdateAppUseCase: CheckAndUpdateAppUseCase,
) : ImageLoader {

    private val dispatcher: CoroutineDispatcher = dispatcherIo

    override suspend fun invoke(
        input: DetectionParameters,
        modelName: String
    ): Result<DetectionResult> = withContext(dispatcher) {
        // The use case itself is passed as the receiver, so detectYolo can reach this instance's
        // service and update check.
        detectYolo(
            useCase = this@NetworkYoloDetectionUseCaseImpl,
            modelName = modelName,
            input = input
        )
    }
}
