package app.platform;

import providers.PropertyProvider2;

/**
 * Shared singleton implementation of the property provider interface.
 */
public final class PropertyProvider implements PropertyProvider2 {
    public static final PropertyProvider INSTANCE = new PropertyProvider();
}
