/*
 * Reads the stored content sort mode as an Integer for the CountProvider callback;
 * ContentSortModeSaver writes the same StorageKey, so the two work as a pair.
 */
package app.content.bridge;

import app.main.callbacks.CountProvider;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class ContentSortModeProvider implements CountProvider {
    public final KeyValueStorage keyValueStorage;


    public ContentSortModeProvider(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final Integer invoke() {
        return this.keyValueStorage.getInt(StorageKey.CONTENT_SORT_MODE);
    }


}
