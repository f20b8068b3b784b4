package app.takephoto;

import java.io.File;

import repositories.CameraImageRepository;

import usecases.GetCameraImageFileUseCase;

import ei.f_2;

/**
 * Returns the repository's image file directly and never suspends, so the continuation is unused.
 */
public final class CameraImageFileProvider implements GetCameraImageFileUseCase {

    public final CameraImageRepository cameraImageRepository;

    public CameraImageFileProvider(CameraImageRepository cameraImageRepository) {
        f_2.f(cameraImageRepository, "cameraImageRepository");
        this.cameraImageRepository = cameraImageRepository;
    }


    @Override
    public final Object execute(xh.c<? super File> continuation) {
        return this.cameraImageRepository.getImageFile();
    }
}
