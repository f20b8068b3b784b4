/*
 * Gates session use on a start signal: when the extension list offers a SessionStartFeature,
 * initFuture is an adapter future built around a CompleterResolver holding this helper, otherwise
 * it is already complete. The capture callback settles the stored completer on the first capture
 * start, or cancels its future when a capture sequence is aborted, and clears the field either way
 * so it acts once. createSession separately gathers a future per surface, combines them and, once
 * that step runs, opens the capture session through SessionConfigFunction on the default executor.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;

import concurrent.ListenableFuture;
import features.SessionStartFeature;
import futures.FutureChain;
import futures.Futures;
import futures.ListFuture;
import params.SessionParams;
import session.CompleterResolver;
import util.KotlinExtensions;

public final class CaptureSessionHelper {
  public final Object lock = new Object();
  public CallbackToFutureAdapter.Completer<Void> completer;
  public boolean closed;
  public final boolean supported;
  public final ListenableFuture<Void> initFuture;
  public final CameraCaptureSession.CaptureCallback callbackImpl = new CameraCaptureSession.CaptureCallback() {
    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
      // The completer is copied to a local first so the null check and the calls below act on the
      // same object even if the field changes.
      CallbackToFutureAdapter.Completer<Void> localCompleter = CaptureSessionHelper.this.completer;
      if (localCompleter != null) {
        localCompleter.attemptedSetting = true;
        CallbackToFutureAdapter.SafeFuture<Void> localFuture = localCompleter.future;
        // References inside the completer are dropped only when cancelling the wrapped future
        // actually succeeded.
        if (localFuture != null && localFuture.delegate.cancel(true)) {
          localCompleter.a = null;
          localCompleter.future = null;
          localCompleter.c = null;
        }

        CaptureSessionHelper.this.completer = null;
      }

    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
      CallbackToFutureAdapter.Completer<Void> localCompleter = CaptureSessionHelper.this.completer;
      if (localCompleter != null) {
        localCompleter.a(null);
        CaptureSessionHelper.this.completer = null;
      }

    }
  };

  public CaptureSessionHelper(TypedHolder extensions) {
    // supported is assigned inside the condition, so it always matches which future was chosen.
    this.initFuture = (
            (
                    this.supported = extensions.hasInstanceOf(SessionStartFeature.class)
            ) ?
                    CallbackToFutureAdapter
                            .getFuture(new CompleterResolver(1, this))
                    : Futures.immediateFuture((Void)null)
    );
  }

  public static FutureChain createSession(CameraDevice device, SessionParams params, androidx.camera.camera2.internal.g_2 callback, List outputs, ArrayList surfaces) {
    ArrayList surfaceFutures = new ArrayList();
    var iterator = surfaces.iterator();

    while(iterator.hasNext()) {
      androidx.camera.camera2.internal.m_2 surface = (androidx.camera.camera2.internal.m_2)iterator.next();
      surfaceFutures.add(surface.j());
    }

    var function = new SessionConfigFunction(callback, device, params, outputs);
    return FutureChain.from(new ListFuture(new ArrayList(surfaceFutures), false, KotlinExtensions.defaultExecutor())).transformAsync(function, KotlinExtensions.defaultExecutor());
  }

  public interface CompleterCallback {
  }
}
