/*
 * Wraps an AnimationUpdateHandler in a WeakReference, so an animator that holds this wrapper does
 * not keep the handler reachable.
 */
package app.countview.paint;

import android.animation.ValueAnimator;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.countview.animation.AnimationUpdateHandler;

/**
 * Forwards animation updates without keeping the target listener alive.
 */
public final class WeakUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final WeakReference<ValueAnimator.AnimatorUpdateListener> listenerRef;

   public WeakUpdateListener(AnimationUpdateHandler listener) {
      this.listenerRef = new WeakReference<>(listener);
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      ValueAnimator.AnimatorUpdateListener listener = this.listenerRef.get();
      // Once the handler is collected, get returns null and updates are dropped silently. The
      // wrapper itself stays registered with the animator.
      if (listener != null) {
         listener.onAnimationUpdate(animation);
      }
   }
}
