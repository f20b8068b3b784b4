/*
 * Stores the chosen view mode index under CONTENT_VIEW_MODE, the key that ContentViewModeProvider
 * reads.
 */
package app.content.bridge;

import app.main.callbacks.IndexCallback;

import kotlin.Unit;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class ContentViewModeSaver implements IndexCallback {
    public final KeyValueStorage keyValueStorage;

    @Override
    public final Unit invoke(int index) {
        this.keyValueStorage.putInt(StorageKey.CONTENT_VIEW_MODE, index);
        // The write yields nothing; Unit is returned only to meet the IndexCallback signature.
        return Unit.INSTANCE;
    }

    public ContentViewModeSaver(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }
}
