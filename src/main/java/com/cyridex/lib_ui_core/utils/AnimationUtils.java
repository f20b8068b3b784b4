package com.cyridex.lib_ui_core.utils;

import com.airbnb.lottie.LottieAnimationView;

import di.Function1;

import ei.Intrinsics;

import listeners.AnimationListener;

/**
 * Attaches a Lottie animator listener in which only the end callback is supplied by the caller;
 * start, cancel and repeat use fixed defaults.
 */
public final class AnimationUtils {
    public static void addAnimationListener(LottieAnimationView lottieAnimationView, Function1 onEnd) {
        AnimationUtilsKt$addAnimationListener$1 onStart = AnimationUtilsKt$addAnimationListener$1.INSTANCE;
        AnimationUtilsKt$addAnimationListener$2 onCancel = AnimationUtilsKt$addAnimationListener$2.INSTANCE;
        AnimationUtilsKt$addAnimationListener$3 onRepeat = AnimationUtilsKt$addAnimationListener$3.INSTANCE;
        Intrinsics.f(onStart, "onStart");
        Intrinsics.f(onCancel, "onCancel");
        Intrinsics.f(onRepeat, "onRepeat");
        AnimationListener animatorListener = new AnimationListener(onStart, onEnd, onCancel, onRepeat);
        // Each call adds a new listener and never removes old ones, so repeated calls stack end
        // callbacks.
        lottieAnimationView.x.r.addListener(animatorListener);
    }
}
