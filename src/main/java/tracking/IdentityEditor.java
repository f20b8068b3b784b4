package tracking;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Edits a copy of an {@link Identity} and submits it to the {@link IdentityManager}.
 */
public final class IdentityEditor {

	public final IdentityManager identityManager;
	public String userId;
	public String deviceId;
	public Map<String, ? extends Object> userProperties;

	public IdentityEditor(
		final Identity identity,
		final IdentityManager identityManager
	) {
		super();

		this.identityManager = identityManager;
		this.userId = identity.userId;
		this.deviceId = identity.deviceId;
		// Starts from the identity's current map; applyOperations later assigns a new value to
		// this field.
		this.userProperties = identity.userProperties;
	}

	/**
	 * Submit pending mutations to identity manager
	 */
	public final void submit() {
		// setIdentity notifies listeners only when this new Identity differs from the current one.
		Identity identity = new Identity(userId, deviceId, userProperties);

		identityManager.setIdentity(identity);
	}

	/**
	 * Applies "$set", "$clearAll" and "$unset" operations to user properties;
	 * other operations are ignored.
	 * @param operations map of operation name to property map
	 * @return this editor object
	 */
	public final IdentityEditor applyOperations(
		final LinkedHashMap operations
	) {
		LinkedHashMap newProperties = (LinkedHashMap) kotlin.collections.MapsKt.toMutableMap(userProperties);

		// Operations run in map iteration order: $set then $clearAll erases the set properties,
		// $clearAll then $set keeps them.
		for (final Map.Entry element : (Set<Map.Entry>)operations.entrySet()) {
			final String operation = (String)element.getKey();
			// Each value must be a Map or this cast throws ClassCastException.
			final Map<?, Object> value = (Map)element.getValue();

			// The hashCode switch is confirmed by equals, so a different string sharing a hash
			// skips to the next entry.
			switch(operation.hashCode()) {
				case 1186238:
					if (!operation.equals("$set")) {
						continue;
					}

					newProperties.putAll(value);
					break;
				case 146417720:
					if (!operation.equals("$clearAll")) {
						continue;
					}

					newProperties.clear();
					break;
				case 1142092165:
					if (!operation.equals("$unset")) {
						continue;
					}

					// Only the keys of the $unset map matter; its values are ignored.
					for (final Map.Entry property : value.entrySet()) {
						newProperties.remove(property.getKey());
					}

					break;
				default:
			}
		}

		userProperties = newProperties;

		return this;
	}

}
