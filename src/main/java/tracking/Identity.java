/*
 * Value object holding a user id, a device id and a property map, with field-wise equals, hashCode
 * and toString. IdentityManager starts from the empty instance, and IdentityEditor builds
 * replacements from an existing one.
 */
package tracking;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Identity {

	public final String userId;
	public final String deviceId;
	public final Map<String, Object> userProperties;

	public Identity() {
		this(0);
	}

	/**
	 * The int argument is ignored. Both shorter constructors yield null ids and an empty property
	 * map.
	 */
	public Identity(int marker) {
		this(null, null, kotlin.collections.MapsKt.emptyMap());
	}

	public Identity(
		final String userId,
		final String deviceId,
		final Map<String, ? extends Object> userProperties
	) {
		super();

		this.userId = userId;
		this.deviceId = deviceId;
		// The map reference is kept as passed; the unchecked cast only widens its value type.
		this.userProperties = (Map<String, Object>) userProperties;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Identity)) return false;

		Identity otherIdentity = (Identity)other;

		if (!Intrinsics.areEqual(userId, otherIdentity.userId)) {
			return false;
		}

		if (!Intrinsics.areEqual(deviceId, otherIdentity.deviceId)) {
			return false;
		}

		if (!Intrinsics.areEqual(userProperties, otherIdentity.userProperties)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = userId == null ? 0 : userId.hashCode();

		result = 31 * result + (deviceId == null ? 0 : deviceId.hashCode());

		// Unlike the two ids, userProperties must be non-null here, or hashCode throws
		// NullPointerException.
		result = 31 * result + userProperties.hashCode();

		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		builder.append("Identity").append("(");
		builder.append("userId").append("=").append(userId);

		builder.append(", ").append("deviceId").append("=").append(deviceId);

		builder.append(", ").append("userProperties").append("=").append(userProperties);

		builder.append(")");
		return builder.toString();
	}
}
