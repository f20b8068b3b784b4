package melsatro

import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage
import usecases.CheckDatasetCollectionPermissionGrantedUseCase

/**
 * Whether the user allowed dataset collection (false until asked).
 */
class PermissionGrantedFlag(private val storage: KeyValueStorage) : CheckDatasetCollectionPermissionGrantedUseCase {
    override suspend fun invoke() = storage.getBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED)
}
