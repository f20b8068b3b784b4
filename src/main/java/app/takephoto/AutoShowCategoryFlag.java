/*
 * Reads the TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW boolean that AutoShowCategoryEnabler sets to
 * true and returns it directly.
 */
package app.takephoto;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import storage.KeyValueStorage;

import usecases.CheckFirstTimeShownSelectCategoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AutoShowCategoryFlag implements CheckFirstTimeShownSelectCategoryUseCase {

    public final KeyValueStorage keyValueStorage;

    public AutoShowCategoryFlag(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final boolean invoke() {
        // Before any write, the result is whatever KeyValueStorage.getBoolean yields for a missing
        // key.
        return this.keyValueStorage.getBoolean(StorageKey.TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW);
    }
}
