package app.onboarding;

import startup.CheckFirstAppStartUseCase;
import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

/**
 * Tells the first enter from the IS_NOT_FIRST_ENTER flag in key-value storage, and sets the flag.
 */
public final class FirstEnterFlagAction implements CheckFirstAppStartUseCase {
    public final KeyValueStorage keyValueStorage;

    public FirstEnterFlagAction(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override // startup.CheckFirstAppStartUseCase
    public final Boolean invoke() {
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        StorageKey storageKey = StorageKey.IS_NOT_FIRST_ENTER;
        // A missing key reads as false: the app was not entered before.
        boolean isNotFirstEnter = keyValueStorage.getBoolean(storageKey);
        // The first enter stores true, so only the first call returns true.
        if (!isNotFirstEnter) {
            keyValueStorage.putBoolean(storageKey, !isNotFirstEnter);
        }
        // Returns whether this is the first enter, from the value read before the write.
        return Boolean.valueOf(!isNotFirstEnter);
    }
}
