/*
 * Holds one process-wide, insertion-ordered raw map, created when the class loads.
 */
package binding;

import java.util.LinkedHashMap;

@SuppressWarnings("unchecked")
public final class BinderCache {

	public static final LinkedHashMap cache;

	static {
		new LinkedHashMap<>();
		cache = new LinkedHashMap<>();
	}

}
