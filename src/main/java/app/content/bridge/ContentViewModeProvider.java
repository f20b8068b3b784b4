/*
 * Reads the stored view mode under CONTENT_VIEW_MODE for the IndexProvider callback;
 * ContentViewModeSaver writes the same key, so an index saved there is read back here.
 */
package app.content.bridge;

import app.main.callbacks.IndexProvider;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class ContentViewModeProvider implements IndexProvider {
    public final KeyValueStorage keyValueStorage;

    @Override
    public final Integer invoke() {
        return this.keyValueStorage.getInt(StorageKey.CONTENT_VIEW_MODE);
    }

    public ContentViewModeProvider(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }
}
