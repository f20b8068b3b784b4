/*
 * A single shared PropertySource instance that adds no members of its own.
 */
package app.platform;

import provider.PropertySource;

public final class PropertyProvider implements PropertySource {
    public static final PropertyProvider INSTANCE = new PropertyProvider();
}
