package app.config.wrapper;

import app.config.ConfigManager;

import app.runtime.Intrinsics;

/**
 * Wraps one ConfigManager; the constructor rejects null before storing it.
 */
public final class ConfigManagerHolder {
   public final ConfigManager configManager;

   public ConfigManagerHolder(ConfigManager configManger) {
      Intrinsics.checkNotNullParameter(configManger, "configManger");
      this.configManager = configManger;
   }
}
