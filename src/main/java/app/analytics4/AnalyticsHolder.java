/*
 * Holds one AnalyticsHandler in a public final field, and the constructor throws if it is given
 * null.
 */
package app.analytics4;

import app.analytics2.AnalyticsHandler;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHolder {

    public final AnalyticsHandler analyticsManager;

    public AnalyticsHolder(AnalyticsHandler analyticsManager) {
        Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
        this.analyticsManager = analyticsManager;
    }
}
