/*
 * Reports the FAB_USED flag from key-value storage, the flag that FabUsedMarker sets to true; the
 * value is returned boxed, as the FlagProvider callback requires.
 */
package app.content.bridge;

import app.main.callbacks.FlagProvider;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class FabUsedProvider implements FlagProvider {

    public final KeyValueStorage keyValueStorage;

    public FabUsedProvider(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final Boolean invoke() {
        return this.keyValueStorage.getBoolean(StorageKey.FAB_USED);
    }
}
