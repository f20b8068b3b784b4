/*
 * Bundles the callbacks a touch-driven view needs with the two platform detectors that fire them.
 * The constructor stores the caller's finger-up, finger-move, scroll, scale and scale-end
 * handlers, and fills finger-down and scale-begin with handlers that always return true. It then
 * builds a ScaleGestureDetector and a GestureDetector whose listeners are handed this instance.
 * Nothing here feeds MotionEvents to the detectors, so the owner has to.
 */
package com.cyridex.lib_count_detection_view.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.countview.paint.TapGestureListener;
import app.countview.paint.ScaleGestureListener;

public final class GestureProcessor {
    public final Function0<Unit> onFingerUp;
    public final Function4<MotionEvent, MotionEvent, Float, Float, Boolean> onScroll;
    public final GestureDetector gestureDetector;
    public final Function1<MotionEvent, Boolean> onFingerDown;
    public final Function3<Float, Float, Float, Boolean> onScale;
    public final Function1<MotionEvent, Boolean> onFingerMove;
    public final Function0<Boolean> onScaleBegin;
    public final Function0<Unit> onScaleEnd;
    public final ScaleGestureDetector scaleDetector;

    public GestureProcessor(Context context, Function0<Unit> onFingerUp, Function1<MotionEvent, Boolean> onFingerMove, Function4<MotionEvent, MotionEvent, Float, Float, Boolean> onScroll, Function3<Float, Float, Float, Boolean> onScale, Function0<Unit> onScaleEnd) {
        // Finger-down and scale-begin are not constructor parameters; each defaults to a handler
        // that always returns true.
        Function1<MotionEvent, Boolean> defaultOnFingerDown = event -> true;
        Function0<Boolean> defaultOnScaleBegin = () -> true;
        // Only the context and the two defaults are null-checked; the caller's callbacks are
        // stored as given.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultOnFingerDown, "onFingerDown");
        Intrinsics.checkNotNullParameter(defaultOnScaleBegin, "onScaleBegin");
        this.onFingerDown = defaultOnFingerDown;
        this.onFingerUp = onFingerUp;
        this.onFingerMove = onFingerMove;
        this.onScroll = onScroll;
        this.onScaleBegin = defaultOnScaleBegin;
        this.onScale = onScale;
        this.onScaleEnd = onScaleEnd;
        // The detectors are created last, so every callback field is already assigned when the
        // listeners receive this.
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
    }

    // Not meant to be used; always throws.
    public GestureProcessor() {
        throw null;
    }
}
