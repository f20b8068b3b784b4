/*
 * Forwards analytics events to an AnalyticsHandler. The string overloads wrap a name in an
 * AnalyticsEvent and pass it through track, so every path ends in the handler's trackEvent.
 */
package analytics;

import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;

public final class AnalyticsAdapter {

	public final AnalyticsHandler analyticsManager;

	public AnalyticsAdapter(
		final AnalyticsHandler analyticsManager
	) {
		super();

		this.analyticsManager = analyticsManager;
	}

	public final void track(final AnalyticsEvent event) {
		analyticsManager.trackEvent(event);
	}

	/**
	 * An event with its name only.
	 */
	public final void logEvent(final String event) {
		track(new AnalyticsEvent(event));
	}

	public final void trackEvent(final String eventName) {
		logEvent(eventName);
	}

}
