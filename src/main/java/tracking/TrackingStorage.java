/*
 * Pairs one IdentityManager and one EventQueue per instance, alongside a static lock object and a
 * shared raw registry map.
 */
package tracking;

import java.util.LinkedHashMap;

public final class TrackingStorage {

	public static final Object LOCK = new Object();

	public static final LinkedHashMap registry = new LinkedHashMap<>();

	public final IdentityManager identityManager = new IdentityManager();

	public final EventQueue eventQueue = new EventQueue();

}
