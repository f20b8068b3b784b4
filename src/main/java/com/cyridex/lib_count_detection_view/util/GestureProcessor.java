package com.cyridex.lib_count_detection_view.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import di.Function0;
import di.Function1;
import di.Function3;
import di.Function4;

import ei.Intrinsics;

import uh.Unit;

import gestures.GestureListener;
import gestures.ScaleListener;

/**
 * Holds the gesture callbacks and two platform detectors whose listeners call back into this
 * object.
 */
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

    public GestureProcessor(Context context, Function0 onFingerUp, Function1 onFingerMove, Function4 onScroll, Function3 onScale, Function0 onScaleEnd) {
        // Finger-down and scale-begin are not constructor parameters; fixed default instances are
        // always used.
        GestureProcessor$1 defaultOnFingerDown = GestureProcessor$1.INSTANCE;
        GestureProcessor$5 defaultOnScaleBegin = GestureProcessor$5.INSTANCE;
        Intrinsics.f(context, "context");
        Intrinsics.f(defaultOnFingerDown, "onFingerDown");
        Intrinsics.f(defaultOnScaleBegin, "onScaleBegin");
        this.onFingerDown = defaultOnFingerDown;
        this.onFingerUp = onFingerUp;
        this.onFingerMove = onFingerMove;
        this.onScroll = onScroll;
        this.onScaleBegin = defaultOnScaleBegin;
        this.onScale = onScale;
        this.onScaleEnd = onScaleEnd;
        // Both detectors are built last so their listeners see every callback field already
        // assigned.
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new GestureListener(this));
    }

    // Not meant to be used; always throws.
    public GestureProcessor() {
        throw null;
    }
}
