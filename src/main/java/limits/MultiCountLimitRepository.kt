/*
 * Reads the multi-count photo limit from ConfigManager.
 */
package limits

import com.cyridex.lib_config.ConfigKey
import config.ConfigManager

/**
 * The most photos one multi-count takes, from the remote config.
 */
class MultiCountLimitRepository(private val configManager: ConfigManager) {
    /**
     * Returns 10, the default, until the remote config supplies a value.
     */
    fun getMaxLimit(): Long = configManager.getLong(ConfigKey.MULTI_COUNT_MAX_LIMIT)
}
