/*
 * Sets the boolean under TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW to true on each call;
 * AutoShowCategoryFlag reads the same key.
 */
package app.takephoto;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import storage.KeyValueStorage;

import usecases.SetFirstTimeShownSelectCategoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AutoShowCategoryEnabler implements SetFirstTimeShownSelectCategoryUseCase {

    public final KeyValueStorage keyValueStorage;

    public AutoShowCategoryEnabler(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final void invoke() {
        // Writing true repeatedly leaves the same stored value, so repeated calls have no further
        // effect.
        this.keyValueStorage.putBoolean(StorageKey.TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW, true);
    }
}
