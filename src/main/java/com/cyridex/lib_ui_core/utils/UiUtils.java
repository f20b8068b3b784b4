package com.cyridex.lib_ui_core.utils;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import b2.u0_2;
import b2.w0_2;

import com.google.android.material.tabs.TabLayout;

import di.Function1;

import ei.Intrinsics;

import listeners.TabSelectedListener;

public final class UiUtils {
    /**
     * Only the selection callback is the caller's; reselect and unselect use fixed defaults. Every
     * call adds another listener.
     */
    public static void addOnTabSelectedListener(TabLayout tabLayout, Function1 onTabSelected) {
        UiUtilsKt$addOnTabSelectedListener$1 onTabReselected = UiUtilsKt$addOnTabSelectedListener$1.INSTANCE;
        UiUtilsKt$addOnTabSelectedListener$3 onTabUnselected = UiUtilsKt$addOnTabSelectedListener$3.INSTANCE;
        Intrinsics.f(onTabReselected, "onTabReselected");
        Intrinsics.f(onTabUnselected, "onTabUnselected");
        tabLayout.a(new TabSelectedListener(onTabReselected, onTabSelected, onTabUnselected));
    }

    /**
     * Lets the content draw behind the system bars, then applies two controller actions. API 30
     * and up uses the window-based controller; older versions use one built with the decor view.
     */
    public static final void configureWindowInsets(Window window) {
        u0_2.a(window, false);
        View decorView = window.getDecorView();
        w0_2.e_2 windowInsetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            windowInsetsController = new w0_2.d_2(window);
        } else {
            windowInsetsController = new w0_2.c(window, decorView);
        }
        windowInsetsController.a();
        windowInsetsController.e();
    }

    public static final void setEnabledRecursively(ViewGroup group, boolean enabled) {
        Intrinsics.f(group, "<this>");
        group.setEnabled(enabled);
        int index = group.getChildCount();
        for (int it = 0; it < index; it++) {
            View view = group.getChildAt(it);
            // Skips recursion if a child is the group itself, which avoids an endless loop.
            // Non-group children are set directly.
            if ((view instanceof ViewGroup) && !Intrinsics.a(view, group)) {
                setEnabledRecursively((ViewGroup) view, enabled);
            } else if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * A light status bar gets a transparent color (0). Otherwise it uses the theme's
     * statusBarColor, or 0 if the attribute cannot be resolved.
     */
    public static final void updateStatusBarColor(Window window, boolean lightColor) {
        u0_2.a(window, !lightColor);
        int color = 0;
        if (!lightColor) {
            TypedValue typedValue = new TypedValue();
            if (window.getContext().getTheme().resolveAttribute(android.R.attr.statusBarColor, typedValue, true)) {
                color = typedValue.data;
            } else {
                color = 0;
            }
        }
        window.setStatusBarColor(color);
    }
}
