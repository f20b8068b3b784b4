package app.onboarding;

import app.onboarding.usecase.CheckNotFirstEnterUseCase;
import app.storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

/**
 * Reads the IS_NOT_FIRST_ENTER flag from key-value storage.
 */
public final class FirstEnterFlagAction implements CheckNotFirstEnterUseCase {
    public final KeyValueStorage keyValueStorage;

    public FirstEnterFlagAction(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override // app.onboarding.usecase.CheckNotFirstEnterUseCase
    public final Boolean invoke() {
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        StorageKey storageKey = StorageKey.IS_NOT_FIRST_ENTER;
        // A missing key reads as whatever getBoolean defaults to in KeyValueStorage.
        boolean isNotFirstEnter = keyValueStorage.getBoolean(storageKey);
        // Only a stored true is rewritten, and it is stored as false. So after a true result, the
        // next call returns false until something sets the flag again.
        if (isNotFirstEnter) {
            keyValueStorage.putBoolean(storageKey, !isNotFirstEnter);
        }
        // Returns the value read before the write, not the stored one.
        return Boolean.valueOf(isNotFirstEnter);
    }
}
