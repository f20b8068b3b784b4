/*
 * Sets the FAB_USED flag to true in key-value storage, and FabUsedProvider reads the same key;
 * nothing in this class sets it back to false.
 */
package app.content.bridge;

import app.main.callbacks.UnitSupplier;

import kotlin.Unit;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class FabUsedMarker implements UnitSupplier {
    public final KeyValueStorage keyValueStorage;

    public FabUsedMarker(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final Unit invoke() {
        // Boolean.TRUE.booleanValue() is simply true.
        this.keyValueStorage.putBoolean(StorageKey.FAB_USED, Boolean.TRUE.booleanValue());

        return Unit.INSTANCE;
    }

}
