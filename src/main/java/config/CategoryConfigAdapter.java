/*
 * Holds the ConfigManager and Gson that reading the category list needs; both are public final
 * fields set once in the constructor.
 */
package config;

import com.google.gson.Gson;

/**
 * Reads the counting categories from the remote config, a JSON array of category names.
 */
public final class CategoryConfigAdapter {
    public final ConfigManager configProvider;
    public final Gson gson;

    public CategoryConfigAdapter(ConfigManager configProvider, Gson gson) {
        this.configProvider = configProvider;
        this.gson = gson;
    }
}
