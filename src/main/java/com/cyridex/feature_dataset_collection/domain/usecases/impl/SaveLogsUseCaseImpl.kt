package com.cyridex.feature_dataset_collection.domain.usecases.impl

import android.net.Uri
import logging.Logger
import providers.ResourcesProvider
import services.DatasetCollectionService
import usecases.SaveLogsUseCase

internal class SaveLogsUseCaseImpl(
    private val resourcesProvider: ResourcesProvider,
    private val melsaTroService: DatasetCollectionService,
) : SaveLogsUseCase {

    /**
     * Keys and values are passed as separate lists to the service.
     */
    override suspend operator fun invoke(
        imageUri: Uri,
        mimeType: String,
        requestKeys: ArrayList<String>,
        requestValues: ArrayList<String>,
        usedWidth: Int?,
        usedHeight: Int?,
    ) {
        // A Uri with no path still yields a usable file name, falling back to "image".
        val fileName = imageUri.path ?: "image"
        // The bytes are read before the service call, so a failure while reading surfaces from
        // this method rather than as a logged Result.
        val bytes = resourcesProvider.readBytes(imageUri)
        // The service reports its outcome as a Result; only a failure gets logged
        Logger.logFailure(
            melsaTroService.save(
                mimeType,
                fileName,
                bytes,
                requestKeys,
                requestValues,
                usedWidth,
                usedHeight,
            ).exceptionOrNull()
        )
    }
}
