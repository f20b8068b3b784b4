/*
 * Adapts GestureDetector callbacks to a GestureProcessor. Down events, scrolls and single tap-ups
 * go to its onFingerDown, onScroll and onFingerMove functions, and their Boolean results are
 * returned to the detector.
 */
package app.countview.paint;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyridex.lib_count_detection_view.util.GestureProcessor;

import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final GestureProcessor callbacks;

   public TapGestureListener(GestureProcessor callbacks) {
      super();
      this.callbacks = callbacks;
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      return this.callbacks.onFingerDown.invoke(event).booleanValue();
   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      Intrinsics.checkNotNullParameter(e1, "e1");
      Intrinsics.checkNotNullParameter(e2, "e2");
      boolean handled;
      // scrolling is ignored while a pinch is in progress
      if (!this.callbacks.scaleDetector.isInProgress() && ((Boolean)this.callbacks.onScroll.invoke(e1, e2, distanceX, distanceY)).booleanValue()) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // A single tap-up is routed to the onFingerMove callback, not to a tap callback.
      return this.callbacks.onFingerMove.invoke(event).booleanValue();
   }
}
