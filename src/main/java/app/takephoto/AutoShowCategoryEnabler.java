package app.takephoto;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import storage.KeyValueStorage;

import usecases.SetFirstTimeShownSelectCategoryUseCase;

import ei.f_2;

/**
 * Marks the select-category auto-show as done so AutoShowCategoryFlag reports true from then on.
 */
public final class AutoShowCategoryEnabler implements SetFirstTimeShownSelectCategoryUseCase {

    public final KeyValueStorage keyValueStorage;

    public AutoShowCategoryEnabler(KeyValueStorage keyValueStorage) {
        f_2.f(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final void invoke() {
        this.keyValueStorage.putBoolean(StorageKey.TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW, true);
    }
}
