/*
 * Binds the dataset-collection flag use cases to their sources. The enabled flag comes from the
 * remote config manager. The permission-granted and request-shown flags are read and written in
 * the key-value storage. Each class wraps one call, so the reader and the writer of a flag share
 * one StorageKey.
 */
package melsatro

import app.config.provider.ConfigManagerRef
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage
import usecases.CheckDatasetCollectionEnabledUseCase
import usecases.CheckDatasetCollectionPermissionGrantedUseCase
import usecases.CheckDatasetCollectionPermissionRequestShownUseCase
import usecases.SaveDatasetCollectionPermissionGrantedUseCase
import usecases.SaveDatasetCollectionPermissionRequestShownUseCase

class ConfigCollectDatasetFlag(private val configAdapter: ConfigManagerRef) : CheckDatasetCollectionEnabledUseCase {
    override suspend fun invoke() = configAdapter.configManager.getBoolean(ConfigKey.COLLECT_DATASET)
}

/**
 * A flag that was never written reads as false, as the storage's contract says.
 */
class PermissionGrantedFlag(private val storage: KeyValueStorage) : CheckDatasetCollectionPermissionGrantedUseCase {
    override suspend fun invoke() = storage.getBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED)
}

/**
 * Stores whatever the caller passes, so a later refusal overwrites an earlier grant.
 */
class PermissionGrantedSetter(private val storage: KeyValueStorage) : SaveDatasetCollectionPermissionGrantedUseCase {
    override suspend fun invoke(granted: Boolean) =
        storage.putBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED, granted)
}

class PermissionRequestShownFlag(private val storage: KeyValueStorage) : CheckDatasetCollectionPermissionRequestShownUseCase {
    override suspend fun invoke() = storage.getBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_REQUEST_SHOWN)
}

/**
 * Always writes true, and no class here clears the request-shown flag.
 */
class PermissionRequestShownSetter(private val storage: KeyValueStorage) : SaveDatasetCollectionPermissionRequestShownUseCase {
    override suspend fun invoke() = storage.putBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_REQUEST_SHOWN, true)
}
