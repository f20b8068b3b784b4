/*
 * Puts the remote config behind typed getters keyed by ConfigKey.
 */
package config

import com.cyridex.lib_config.ConfigKey

/**
 * Reads the remote config; [fetch] asks for new values without waiting for them.
 */
interface ConfigManager {
    fun getBoolean(key: ConfigKey): Boolean
    fun getLong(key: ConfigKey): Long
    fun getString(key: ConfigKey): String
    fun fetch()
}
