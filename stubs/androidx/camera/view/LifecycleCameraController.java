/*
 * Stand-in for the camera hardware's still capture, in place of CameraX's LifecycleCameraController
 * (camera-view 1.5.3, a final class; this replacement comes first on the class path). Binding, the camera
 * selector, zoom and flash stay CameraX's own (the real CameraController). Robolectric's camera
 * device delivers no frames and no capture results, so CameraX can't take a picture on it: here
 * takePicture writes the camera's picture, a real JPEG, to the file the app asks for. The picture is
 * the image file named by the system property camera.picture, or by default a light background with
 * a few dark shapes.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * CameraX's controller requires the main thread and throws IllegalStateException from takePicture
 * while its camera provider is uninitialized or image capture is disabled. This takePicture checks
 * none of these and writes the JPEG at once, whether or not bindToLifecycle has run.
 */
public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner mLifecycleOwner;

    public LifecycleCameraController(Context context) {
        super(context);
    }

    @MainThread
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        startCameraAndTrackStates();
    }

    @Override
    Camera startCamera() {
        if (mLifecycleOwner == null || mCameraProvider == null) {
            return null;
        }
        UseCaseGroup useCaseGroup = createUseCaseGroup();
        return useCaseGroup == null ? null : mCameraProvider.bindToLifecycle(mLifecycleOwner, mCameraSelector, useCaseGroup);
    }

    @Override
    public void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        File file = options.getFile();
        try (OutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e)));
        }
    }

    private static Bitmap picture() {
        String path = System.getProperty("camera.picture");
        if (path != null) {
            return BitmapFactory.decodeFile(path);
        }
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(235, 235, 230));
        Paint dark = new Paint();
        dark.setColor(Color.rgb(30, 30, 35));
        canvas.drawCircle(120, 140, 50, dark);
        canvas.drawCircle(330, 110, 45, dark);
        canvas.drawRect(460, 260, 580, 380, dark);
        canvas.drawCircle(200, 350, 60, dark);
        return bitmap;
    }
}
