/*
 * Persists a sort mode index under CONTENT_SORT_MODE, the key that ContentSortModeProvider reads
 * back.
 */
package app.content.bridge;

import app.main.callbacks.IndexAction;

import kotlin.Unit;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class ContentSortModeSaver implements IndexAction {
    public final KeyValueStorage keyValueStorage;

    public ContentSortModeSaver(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final Unit invoke(int index) {
        this.keyValueStorage.putInt(StorageKey.CONTENT_SORT_MODE, index);

        // The write yields nothing; Unit is returned only to meet the IndexAction signature.
        return Unit.INSTANCE;
    }
}
