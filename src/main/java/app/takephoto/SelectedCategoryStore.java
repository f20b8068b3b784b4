/*
 * Saves the chosen category name under TAKE_PICTURE_SELECTED_CATEGORY, the key
 * CategoryListProvider compares with each category's detection class name.
 */
package app.takephoto;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import storage.KeyValueStorage;

import usecases.SetSelectedCategoryUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCategoryStore implements SetSelectedCategoryUseCase {

    public final KeyValueStorage keyValueStorage;

    public SelectedCategoryStore(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final void invoke(String categoryName) {
        // A null name throws here; a non-null name overwrites any earlier selection.
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.keyValueStorage.putString(StorageKey.TAKE_PICTURE_SELECTED_CATEGORY, categoryName);
    }
    
}
