/*
 * Static helpers for Android view and window setup: attaching a tab-selection callback, hiding
 * system bars for edge-to-edge display, toggling enabled state through a view tree, and choosing
 * the status bar color. Each helper works on its own, and none keeps state.
 */
package com.cyridex.lib_ui_core.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listeners.TabSelectedListener;

public final class UiUtils {
    /**
     * Only selection reaches the caller. Reselect and unselect get no-op lambdas, and the three
     * are passed in the order reselected, selected, unselected.
     */
    public static void addOnTabSelectedListener(TabLayout tabLayout, Function1<TabLayout.Tab, Unit> onTabSelected) {
        Function1<TabLayout.Tab, Unit> onTabReselected = tab -> Unit.INSTANCE;
        Function1<TabLayout.Tab, Unit> onTabUnselected = tab -> Unit.INSTANCE;
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(onTabReselected, onTabSelected, onTabUnselected));
    }

    /**
     * Lets content draw behind the system bars, then hides both status and navigation bars. With
     * the transient behavior, a swipe from the edge shows the bars briefly before they hide again.
     */
    public static final void configureWindowInsets(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View decorView = window.getDecorView();
        // The compat controller picks the window-based or the decor-view-based implementation.
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Works depth-first: the group is set first, then each child, and nested groups recurse so
     * their own children are reached. The identity check stops a group from recursing into itself,
     * and null children are skipped.
     */
    public static final void setEnabledRecursively(ViewGroup group, boolean enabled) {
        Intrinsics.checkNotNullParameter(group, "<this>");
        group.setEnabled(enabled);
        int index = group.getChildCount();
        for (int it = 0; it < index; it++) {
            View view = group.getChildAt(it);
            if ((view instanceof ViewGroup) && !Intrinsics.areEqual(view, group)) {
                setEnabledRecursively((ViewGroup) view, enabled);
            } else if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * When lightColor is true, the window draws behind the bars and the status bar color stays 0,
     * which is fully transparent. Otherwise the window fits the system bars and the color comes
     * from the theme's statusBarColor attribute, falling back to 0 when the theme does not resolve
     * it.
     */
    public static final void updateStatusBarColor(Window window, boolean lightColor) {
        WindowCompat.setDecorFitsSystemWindows(window, !lightColor);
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
