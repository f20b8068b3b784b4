/*
 * Keeps a ConfigManager in a public final field. The Kotlin parameter check rejects null at
 * construction.
 */
package app.config.wrapper;

import config.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigManagerHolder {
   public final ConfigManager configManager;

   public ConfigManagerHolder(ConfigManager configManger) {
      Intrinsics.checkNotNullParameter(configManger, "configManger");
      this.configManager = configManger;
   }
}
