package analytics;

import app.analytics2.AnalyticsHandler;

/**
 * Keeps the handler given at construction; the final field never changes afterward.
 */
public final class AnalyticsAdapter {

	public final AnalyticsHandler analyticsManager;

	public AnalyticsAdapter(
		final AnalyticsHandler analyticsManager
	) {
		super();

		this.analyticsManager = analyticsManager;
	}

}
