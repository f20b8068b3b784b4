/*
 * Straightens an image file in place on the injected dispatcher: it asks the matrix processor for
 * a rotation and, if one comes back, has the file processor rewrite the same file.
 */
package com.cyridex.feature_take_photo.domain.impl

import android.net.Uri
import camera.ImageFileProcessor
import camera.ImageRotationMatrixProcessor
import androidx.core.net.toFile
import usecases.RotateImageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RotateImageUseCaseImpl(
    private val imageFileProcessor: ImageFileProcessor,
    private val imageRotationMatrixProcessor: ImageRotationMatrixProcessor,
    private val dispatcherIo: CoroutineDispatcher,
) : RotateImageUseCase {
    override suspend fun invoke(uri: Uri) = withContext(dispatcherIo) {
        // toFile accepts only file-scheme URIs and throws for any other scheme.
        val path = uri.toFile().absolutePath
        val rotationMatrix = imageRotationMatrixProcessor.getRotationMatrix(filePath = path)
        if (rotationMatrix != null) {
            // The rotated image overwrites the original file
            imageFileProcessor.applyMatrix(
                filePath = path,
                outputFilePath = path,
                rotationMatrix = rotationMatrix,
            )
        }

        // The input URI is returned whether or not the file was rewritten.
        uri
    }
}
