/*
 * Decides whether the custom rate dialog is due by checking whether the stored total count is a
 * positive multiple of a configured frequency. It only reads storage and config and writes
 * nothing.
 */
package ratedialog;

import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;

import app.config.provider.ConfigManagerRef;
import ratedomain.CameraController;
import storage.KeyValueStorage;

public final class RateDialogFrequencyCondition implements CameraController {
    public final ConfigManagerRef configAdapter;
    public final KeyValueStorage keyValueStorage;

    public RateDialogFrequencyCondition(KeyValueStorage keyValueStorage, ConfigManagerRef configAdapter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        this.keyValueStorage = keyValueStorage;
        this.configAdapter = configAdapter;
    }

    @Override
    public Boolean invoke() {
        int threshold = (int) this.configAdapter.configManager.getLong(ConfigKey.CUSTOM_RATE_DIALOG_FREQUENCY);
        long totalCounts = this.keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0);
        boolean shouldShow = true;
        // A zero frequency returns false before the modulo, which would otherwise divide by zero.
        // With a frequency of 5, counts of 5 and 10 pass while 0 and 7 do not.
        if (threshold == 0 || totalCounts <= 0 || totalCounts % threshold != 0) {
            shouldShow = false;
        }
        return Boolean.valueOf(shouldShow);
    }
}
