/*
 * Exposes the camera image file as a use case by delegating each call to
 * CameraImageRepository.getImageFile, with no added logic or caching.
 */
package app.takephoto;

import java.io.File;

import repositories.CameraImageRepository;

import usecases.GetCameraImageFileUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CameraImageFileProvider implements GetCameraImageFileUseCase {

    public final CameraImageRepository cameraImageRepository;

    public CameraImageFileProvider(CameraImageRepository cameraImageRepository) {
        Intrinsics.checkNotNullParameter(cameraImageRepository, "cameraImageRepository");
        this.cameraImageRepository = cameraImageRepository;
    }


    @Override
    public final File invoke() {
        // The returned File is passed through without any check.
        return this.cameraImageRepository.getImageFile();
    }
}
