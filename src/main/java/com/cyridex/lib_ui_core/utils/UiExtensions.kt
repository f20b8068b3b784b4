/*
 * Top-level Kotlin wrappers that pass their arguments unchanged to the UiUtils methods of the same
 * name.
 */
package com.cyridex.lib_ui_core.utils

import android.view.Window
import com.google.android.material.tabs.TabLayout

/** Kotlin forms of UiUtils for the callers that import them as functions. */
fun TabLayout.addOnTabSelectedListener(onTabSelected: (TabLayout.Tab) -> Unit) =
    UiUtils.addOnTabSelectedListener(this, onTabSelected)

fun updateStatusBarColor(window: Window, isLight: Boolean) = UiUtils.updateStatusBarColor(window, isLight)
