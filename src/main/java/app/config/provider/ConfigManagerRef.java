/*
 * Keeps a ConfigManager in a public final field. The Kotlin parameter check rejects null at
 * construction.
 */
package app.config.provider;

import config.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigManagerRef {
   public final ConfigManager configManager;

   public ConfigManagerRef(ConfigManager configManager) {
      Intrinsics.checkNotNullParameter(configManager, "configManager");
      this.configManager = configManager;
   }
}
