/*
 * Persists two multi-count flags in key-value storage: setValue and isShown write and read the
 * mode-selected flag, while reset sets the feature-consumed flag that isEnabled reports. After
 * reset, isEnabled returns true.
 */
package app.multicount;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import storage.KeyValueStorage;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsStateStore;

public final class MultiCountSettings implements PrefsStateStore {

    public final KeyValueStorage keyValueStorage;

    public MultiCountSettings(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public void setValue(boolean hasVal) {
        keyValueStorage.putBoolean(StorageKey.IS_MULTI_COUNT_MODE_SELECTED, hasVal);
    }

    @Override
    public boolean isEnabled() {
        return keyValueStorage.getBoolean(StorageKey.IS_NEW_FEATURE_MULTI_COUNT_CONSUMED);
    }

    @Override
    public boolean isShown() {
        return keyValueStorage.getBoolean(StorageKey.IS_MULTI_COUNT_MODE_SELECTED);
    }

    @Override
    public void reset() {
        // Only ever writes true; nothing here clears the consumed flag.
        keyValueStorage.putBoolean(StorageKey.IS_NEW_FEATURE_MULTI_COUNT_CONSUMED, true);
    }
}
