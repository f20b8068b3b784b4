package melsatro

import com.cyridex.lib_config.ConfigKey
import config.ConfigManager
import usecases.CheckDatasetCollectionEnabledUseCase

/**
 * Dataset collection is enabled when the remote config says so.
 */
class ConfigCollectDatasetFlag(private val configManager: ConfigManager) : CheckDatasetCollectionEnabledUseCase {
    override suspend fun invoke() = configManager.getBoolean(ConfigKey.COLLECT_DATASET)
}
