/*
 * Adapts ScaleGestureDetector callbacks to the function fields of a GestureProcessor. It passes
 * the scale factor and focus point through and returns the callbacks' answers to the detector.
 */
package app.countview.paint;

import android.view.ScaleGestureDetector;

import com.cyridex.lib_count_detection_view.util.GestureProcessor;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   public final GestureProcessor callbacks;

   public ScaleGestureListener(GestureProcessor callbacks) {
      super();
      this.callbacks = callbacks;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      // Returning false here lets the detector keep accumulating the scale factor instead of
      // treating this step as consumed.
      return this.callbacks.onScale.invoke(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY()).booleanValue();
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      // Returning false from onScaleBegin makes the detector ignore the rest of the gesture.
      return this.callbacks.onScaleBegin.invoke().booleanValue();
   }

   @Override
   public final void onScaleEnd(ScaleGestureDetector detector) {
      Intrinsics.checkNotNullParameter(detector, "detector");
      this.callbacks.onScaleEnd.invoke();
   }
}
