/*
 * Reads an image's bytes and passes them to the dataset collection service together with the
 * dataset id, the added and deleted detections and the optional timings, then hands any failure
 * the service reports to the logger.
 */
package com.cyridex.feature_dataset_collection.domain.usecases.impl

import android.net.Uri
import logging.Logger
import provider.BytesReader as ResourcesProvider
import service.DatasetCollectionService
import usecases.SaveLogsUseCase

internal class SaveLogsUseCaseImpl(
    private val resourcesProvider: ResourcesProvider,
    private val melsaTroService: DatasetCollectionService,
) : SaveLogsUseCase {

    override suspend operator fun invoke(
        imageUri: Uri,
        datasetId: String,
        addedDetections: List<Pair<Float, Float>>,
        deletedDetections: List<String>,
        templateTime: Int?,
        countTime: Int?,
    ) {
        // The URI path serves as the file name, falling back to "image" when the URI has no path.
        val fileName = imageUri.path ?: "image"
        // The unchecked cast throws ClassCastException if the reader returns anything other than a
        // ByteArray.
        val bytes = resourcesProvider.read(imageUri) as ByteArray
        // The service reports its outcome as a Result; only a failure gets logged
        Logger.logFailure(
            melsaTroService.executeSaveLogs(
                datasetId,
                fileName,
                bytes,
                addedDetections,
                deletedDetections,
                templateTime,
                countTime,
            ).exceptionOrNull()
        )
    }
}
