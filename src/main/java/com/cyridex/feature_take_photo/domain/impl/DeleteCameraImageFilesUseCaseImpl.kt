/*
 * Deletes camera image files through the repository, moving the work onto the IO dispatcher so
 * callers on the main thread are not blocked.
 */
package com.cyridex.feature_take_photo.domain.impl

import repositories.CameraImageRepository
import usecases.DeleteCameraImageFilesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCameraImageFilesUseCaseImpl(
    private val cameraImageRepository: CameraImageRepository,
) : DeleteCameraImageFilesUseCase {

    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            cameraImageRepository.deleteFiles()
        }
    }
}
