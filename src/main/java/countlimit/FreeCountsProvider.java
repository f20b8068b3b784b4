/*
 * Returns the number of free counts, preferring a locally stored value and falling back to remote
 * configuration when none is stored.
 */
package countlimit;

import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import app.config.wrapper.ConfigManagerHolder;
import app.callbacks2.LongSupplier;
import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;

public final class FreeCountsProvider implements LongSupplier {

    public final ConfigManagerHolder configAdapter;
    public final KeyValueStorage keyValueStorage;

    public FreeCountsProvider(ConfigManagerHolder configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final Long invoke() {
        // -1 marks an absent entry, so a stored -1 is treated as missing as well.
        long count = keyValueStorage.getLong(StorageKey.FREE_COUNTS, -1L);
        Long val = new Long(count);

        if (val.longValue() == -1L) {
            val = null;
        }

        // Without a stored value, the configured value is taken and stored
        if (val != null) {
            count = val.longValue();
        } else {
            // With nothing stored and a configured 5, this returns 5 and stores 5; if the
            // configuration later says 10, calls still return the stored 5.
            count = configAdapter.configManager.getLong(ConfigKey.FREE_COUNTS);
            val = new Long(count);

            keyValueStorage.putLong(StorageKey.FREE_COUNTS, val.longValue());
            count = val.longValue();
        }

        return new Long(count);
    }
}
