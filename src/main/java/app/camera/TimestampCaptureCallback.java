/*
 * Completes a future the first time a capture result satisfies CameraControl.isResultReady for the
 * stored timestamp, and reports through its boolean return whether that happened.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class TimestampCaptureCallback implements CameraControl.CaptureResultListener {
    public final CallbackToFutureAdapter.a_2 completer;
    public final long timestampNs;

    public TimestampCaptureCallback(long j, CallbackToFutureAdapter.a_2 completer) {
        this.timestampNs = j;
        this.completer = completer;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        long j = this.timestampNs;
        CallbackToFutureAdapter.a_2 resultCompleter = this.completer;
        if (CameraControl.isResultReady(totalCaptureResult, j)) {
            // Returns true after completing with null; results that are not ready return false and
            // leave the completer untouched.
            resultCompleter.a(null);
            return true;
        }
        return false;
    }
}
