/*
 * Bundles a ConfigManager with a Gson instance so both travel together; the constructor throws if
 * either argument is null, so neither field is ever null.
 */
package app.config;

import com.google.gson.Gson;

import config.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {

    public final ConfigManager configManager;

    public final Gson gson;

    public ConfigHolder(ConfigManager configManager, Gson gson) {
        Intrinsics.checkNotNullParameter(configManager, "configManager");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.configManager = configManager;
        this.gson = gson;
    }
}
