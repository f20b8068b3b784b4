/*
 * Records in key-value storage that the count-with-us dialog has been shown by setting its flag to
 * true; CategoriesPopupCondition reads that flag and stops allowing the popup from then on.
 */
package popup;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;

import popupdomain.SaveCountWithUsDialogShownUseCase;
import storage.KeyValueStorage;

public final class MarkWithUsShownAction implements SaveCountWithUsDialogShownUseCase {
    public final KeyValueStorage keyValueStorage;

    public MarkWithUsShownAction(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public void invoke() {
        this.keyValueStorage.putBoolean(StorageKey.COUNT_WITH_US_SHOWN, true);
    }
}
