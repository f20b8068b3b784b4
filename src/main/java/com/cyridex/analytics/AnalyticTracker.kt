/*
 * Lists the three analytics services as plain enum constants, with no attached configuration.
 */
package com.cyridex.analytics

enum class AnalyticTracker {
    AMPLITUDE,
    FIREBASE,
    APPSFLYER,
}
