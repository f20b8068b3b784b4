/*
 * Guards NavController.navigate against directions whose action the current destination doesn't
 * define.
 */
package com.cyridex.lib_ui_core.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only when the current destination has the action, so a second tap or a screen that
 * has already left does nothing instead of failing.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    // With no current destination, as before a graph is set, nothing happens.
    val destination = currentDestination ?: return
    if (destination.getAction(directions.actionId) != null) navigate(directions)
}
