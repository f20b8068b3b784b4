/*
 * Runs one of several deferred actions chosen by kind, using two untyped arguments that each
 * branch casts to its own types; a wrong pairing fails at the cast. The branches include removing
 * camera callbacks, releasing surfaces, forwarding camera and state events, post-processing a
 * captured image, moving a saved image file, checking surface termination, raising a fragment
 * policy violation, delivering player messages, acquiring DRM sessions, applying a seek table, and
 * adding to a lazy set. Each branch returns or throws on its own, so exactly one action runs per
 * call.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageSaver;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

import cameracompat.DeviceCallbacks;
import cameracompat.SessionCallbacks;
import cameraimpl.CaptureCallback;
import cameraimpl.StateObservable;
import checks.ParameterChecks;
import functional.Consumer;
import imaging.CaptureProcessorPipeline;
import imaging.ImageBundle;
import imaging.Logger;
import imaging.ObservedValue;
import imaging.SizedImageProxy;
import inject.ValueProvider;
import mediautil.MediaLog;
import mediautil.MediaUtil;
import registry.LazySet;
import seek.SeekTable;
import video.VideoEventListener;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        boolean z = false;
        int i = 1;
        Exception cause = null;
        switch (kind) {
            case 0:
                CameraControl control = (CameraControl) obj;
                CaptureCallback cameraEventCallback = (CaptureCallback) obj2;
                CameraControl.CaptureCallbackSet callbackSet = control.captureCallbacks;
                // The callback is removed from both collections together so the callback set and
                // its executor map stay in step.
                callbackSet.callbacks.remove(cameraEventCallback);
                callbackSet.callbackExecutors.remove(cameraEventCallback);
                return;
            case 1:
                Surface surface = (Surface) obj;
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj2;
                // The Surface is released before the SurfaceTexture that backs it.
                surface.release();
                surfaceTexture.release();
                return;
            case 2:
                SessionCallbacks.Wrapper wrapper = (SessionCallbacks.Wrapper) obj;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) obj2;
                wrapper.callback.onClosed(cameraCaptureSession);
                return;
            case 3:
                DeviceCallbacks.Wrapper deviceWrapper = (DeviceCallbacks.Wrapper) obj;
                CameraDevice cameraDevice = (CameraDevice) obj2;
                deviceWrapper.callback.onDisconnected(cameraDevice);
                return;
            case 4:
                ObservedValue value = (ObservedValue) obj;
                StateObservable.Observer observer = (StateObservable.Observer) obj2;
                value.getClass();
                observer.onUpdate(value);
                return;
            case 5:
                CaptureProcessorPipeline pipeline = (CaptureProcessorPipeline) obj;
                androidx.camera.core.m_2 image = (androidx.camera.core.m_2) obj2;
                // The closed flag is read under the pipeline lock; a closed pipeline skips
                // processing but still runs the reset below.
                synchronized (pipeline.lock) {
                    z = pipeline.closed;
                }
                if (!z) {
                    Size size = new Size(image.e(), image.c());
                    // Throws NullPointerException when imageInfo is already null, which happens if
                    // a second image arrives for the same info.
                    pipeline.imageInfo.getClass();
                    // Only the first tag key is used; its Integer value becomes the single capture
                    // id in the bundle.
                    String next = (String) pipeline.imageInfo.getTags().keys().iterator().next();
                    int intValue = ((Integer) pipeline.imageInfo.getTags().get(next)).intValue();
                    SizedImageProxy sizedImage = new SizedImageProxy(image, size, pipeline.imageInfo);
                    // Clearing imageInfo ties each info to exactly one processed image.
                    pipeline.imageInfo = null;
                    ImageBundle imageBundle = new ImageBundle(next, Collections.singletonList(Integer.valueOf(intValue)));
                    imageBundle.add(sizedImage);
                    try {
                        pipeline.processor.process(imageBundle);
                    } catch (Exception e) {
                        // Processing failures are logged and swallowed so that the processing flag
                        // is still reset.
                        Logger.error("CaptureProcessorPipeline", "Post processing image failed! " + e.getMessage());
                    }
                }
                synchronized (pipeline.lock) {
                    pipeline.processing = false;
                }
                // Called after processing is set to false, so a close that was requested while
                // processing can now complete.
                pipeline.closeIfIdle();
                return;
            case 6:
                ImageSaver imageSaver = (ImageSaver) obj;
                File file = (File) obj2;
                imageSaver.getClass();
                ImageSaver.SaveError saveError = ImageSaver.SaveError.FILE_IO_FAILED;
                file.getClass();
                String errorMessage;
                Uri uri;
                try {
                    imageSaver.t.getClass();
                    imageSaver.t.getClass();
                    File destination = imageSaver.t.a;
                    if (destination != null) {
                        // An existing destination is deleted first, because renameTo does not
                        // replace it on every platform.
                        if (destination.exists()) {
                            destination.delete();
                        }
                        ImageSaver.SaveError renameError;
                        // A failed rename reports FILE_IO_FAILED with a message; a successful one
                        // clears the error and yields the destination's file Uri.
                        if (!file.renameTo(destination)) {
                            errorMessage = "Failed to rename file.";
                            renameError = saveError;
                        } else {
                            errorMessage = null;
                            renameError = null;
                        }
                        uri = Uri.fromFile(destination);
                        saveError = renameError;
                    } else {
                        // With no destination file the save counts as a success with a null Uri.
                        errorMessage = null;
                        uri = null;
                        saveError = null;
                    }
                } catch (IllegalArgumentException e2) {
                    // An IllegalArgumentException leaves saveError at FILE_IO_FAILED and keeps the
                    // exception as the cause.
                    cause = e2;
                    errorMessage = "Failed to write destination file.";
                    uri = null;
                } finally {
                    // Runs on every path, so the temporary file never remains; after a successful
                    // rename it no longer exists at the old path.
                    file.delete();
                }
                if (saveError != null) {
                    imageSaver.b(saveError, errorMessage, cause);
                } else {
                    try {
                        // The success callback runs on imageSaver.u_3 through DispatchTask kind 8;
                        // if that executor rejects it, the event is logged and dropped.
                        imageSaver.u_3.execute(new DispatchTask(8, imageSaver, uri));
                    } catch (RejectedExecutionException e3) {
                        Logger.error("ImageSaver", "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.");
                    }
                }
                return;
            case 7:
                Consumer consumer = (Consumer) obj;
                Surface surface2 = (Surface) obj2;
                consumer.accept(new androidx.camera.core.d_2(3, surface2));
                return;
            case 8:
                DeferrableSurface deferrableSurface = (DeferrableSurface) obj;
                String str = (String) obj2;
                Size size2 = DeferrableSurface.i;
                deferrableSurface.getClass();
                try {
                    // Blocks until the termination future e completes; on normal completion f
                    // receives the decremented static count l and the value of k.
                    deferrableSurface.e.get();
                    deferrableSurface.f("Surface terminated", DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get());
                    return;
                } catch (Exception e4) {
                    // On failure the stack trace string passed in as the second argument is
                    // logged, then an IllegalArgumentException reports the closed flag and use
                    // count read under the surface lock.
                    Logger.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + str);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)), e4);
                    }
                }
            case 9:
                String str2 = (String) obj;
                Violation violation = (Violation) obj2;
                FragmentStrictMode.b_2 policy = FragmentStrictMode.a;
                ParameterChecks.checkNotNull(violation, "$violation");
                // Logs the violation and then throws it, ending the current thread's work with the
                // violation itself.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str2, violation);
                throw violation;
            case 10:
                com.google.android.exoplayer2.l_2 playerInternal = (com.google.android.exoplayer2.l_2) obj;
                com.google.android.exoplayer2.x_2 message = (com.google.android.exoplayer2.x_2) obj2;
                playerInternal.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        message.a.q(message.d, message.e);
                    } finally {
                        // b(true) runs in the finally block, so it runs even when delivery throws.
                        message.b(true);
                    }
                    return;
                } catch (ExoPlaybackException e5) {
                    MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e5);
                    // Checked playback errors are logged and rethrown unchecked, because run
                    // cannot throw checked exceptions.
                    throw new RuntimeException(e5);
                }
            case 11:
                com.google.android.exoplayer2.audio.b_2.a_2 audioDispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) obj;
                Exception exception = (Exception) obj2;
                com.google.android.exoplayer2.audio.b_2 listener = audioDispatcher.b;
                int audioSdkInt = MediaUtil.sdkInt;
                listener.s(exception);
                return;
            case 12:
                DefaultDrmSessionManager.c reference = (DefaultDrmSessionManager.c) obj;
                com.google.android.exoplayer2.m_2 format = (com.google.android.exoplayer2.m_2) obj2;
                DefaultDrmSessionManager manager = reference.this$0;
                // Acquires a session only when manager.p is non-zero and reference.s is false;
                // otherwise nothing changes.
                if (manager.p != 0 && !reference.s) {
                    Looper looper = manager.t;
                    looper.getClass();
                    reference.r = manager.g(looper, reference.q, format, false);
                    // The reference is recorded in manager.n only when a session was acquired.
                    reference.this$0.n.add(reference);
                }
                return;
            case 13:
                com.google.android.exoplayer2.drm.b_2.a_2 eventInfo = (com.google.android.exoplayer2.drm.b_2.a_2) obj;
                ((com.google.android.exoplayer2.drm.b_2) obj2).a0(eventInfo.a, eventInfo.b);
                return;
            case 14:
                com.google.android.exoplayer2.source.m_2 mediaPeriod = (com.google.android.exoplayer2.source.m_2) obj;
                SeekTable timeline = (SeekTable) obj2;
                // O is the given timeline when H is null; otherwise it is an Unseekable built with
                // -9223372036854775807L.
                mediaPeriod.O = mediaPeriod.H == null ? timeline : new SeekTable.Unseekable(-9223372036854775807L);
                mediaPeriod.P = timeline.durationUs();
                // Q becomes true only when V is false and the timeline reports a duration equal to
                // -9223372036854775807L.
                if (!mediaPeriod.V && timeline.durationUs() == -9223372036854775807L) {
                    z = true;
                }
                mediaPeriod.Q = z;
                if (z) {
                    i = 7;
                }
                // R is 7 when Q is true and 1 otherwise; for example, V false with that duration
                // gives Q true and R 7.
                mediaPeriod.R = i;
                ((com.google.android.exoplayer2.source.n_2) mediaPeriod.w).w(mediaPeriod.P, timeline.isSeekable(), mediaPeriod.Q);
                if (!mediaPeriod.L) {
                    // z runs only when L is false.
                    mediaPeriod.z();
                    return;
                }
                return;
            case 15:
                VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) obj;
                String str3 = (String) obj2;
                VideoEventListener videoListener = videoDispatcher.listener;
                int videoSdkInt = MediaUtil.sdkInt;
                videoListener.onEvent(str3);
                return;
            default:
                LazySet lazySet = (LazySet) obj;
                ValueProvider provider = (ValueProvider) obj2;
                synchronized (lazySet) {
                    Object obj3 = provider;
                    Set set;
                    // Until values exists, the provider itself is queued in providers; afterwards
                    // its value is fetched and added directly, all under the set's lock.
                    if (lazySet.values == null) {
                        set = lazySet.providers;
                    } else {
                        set = lazySet.values;
                        obj3 = provider.get();
                    }
                    set.add(obj3);
                }
                return;
        }
    }
}
