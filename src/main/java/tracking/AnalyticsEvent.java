/*
 * Field-less event type: equals accepts any other instance, hashCode throws NullPointerException
 * on every call, and toString returns fixed text naming three null properties.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsEvent {

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof AnalyticsEvent)) return false;

		AnalyticsEvent otherEvent = (AnalyticsEvent)other;

		// Each check compares null with null, so none of them can fail.
		if (!Intrinsics.areEqual((Object) null, null)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) null, null)) {
			return false;
		}
		if (!Intrinsics.areEqual((Object) null, null)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		throw null;
	}

	@Override
	public String toString() {
		return "AnalyticsEvent(eventType=null, eventProperties=null, userProperties=null)";
	}
}
