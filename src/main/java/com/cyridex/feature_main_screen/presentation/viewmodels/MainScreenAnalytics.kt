package com.cyridex.feature_main_screen.presentation.viewmodels

import app.analytics.event.AnalyticsEvent

/** Tells whether the event happened inside a folder. */
fun AnalyticsEvent.addHasCurrentFolder(hasCurrentFolder: Boolean): AnalyticsEvent =
    apply { addProperty("in_folder", hasCurrentFolder.toString()) }
