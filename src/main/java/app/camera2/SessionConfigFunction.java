/*
 * Defers opening a camera capture session until an earlier asynchronous step resolves: it captures
 * the callback, device, parameters and outputs at construction and hands them to
 * CaptureSessionOpener when applied.
 */
package app.camera2;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import concurrent.ListenableFuture;
import futures.AsyncFunction;
import params.SessionParams;
import session.CaptureSessionOpener;

public final class SessionConfigFunction implements AsyncFunction {
  public final CaptureSessionHelper.CompleterCallback callback;
  public final CameraDevice cameraDevice;
  public final SessionParams sessionParams;
  public final List outputs;

  public SessionConfigFunction(androidx.camera.camera2.internal.g_2 callback, CameraDevice cameraDevice, SessionParams sessionParams, List outputs) {
    this.callback = callback;
    this.cameraDevice = cameraDevice;
    this.sessionParams = sessionParams;
    this.outputs = outputs;
  }

  // Ignores the resolved input and opens the session with the captured arguments.
  @Override
  public ListenableFuture apply(Object input) {
    var callback = this.callback;
    var cameraDevice = this.cameraDevice;
    var sessionParams = this.sessionParams;
    var outputs = this.outputs;
    // The stored callback is cast back to its concrete class because the opener instance is read
    // from its r field, which the empty interface type does not expose.
    return CaptureSessionOpener.openCaptureSession(
            (CaptureSessionOpener) ((androidx.camera.camera2.internal.g_2) callback).r,
            cameraDevice, sessionParams, outputs);
  }
}
