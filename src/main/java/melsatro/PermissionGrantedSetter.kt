package melsatro

import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage
import usecases.SaveDatasetCollectionPermissionGrantedUseCase

/**
 * Stores the user's answer to the dataset collection request.
 */
class PermissionGrantedSetter(private val storage: KeyValueStorage) : SaveDatasetCollectionPermissionGrantedUseCase {
    override suspend fun invoke(granted: Boolean) = storage.putBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_GRANTED, granted)
}
