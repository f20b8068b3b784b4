/*
 * Decides whether the categories popup may appear: only while the stored shown flag is still unset
 * and the remote config switch for the popup is on. MarkWithUsShownAction sets that same flag,
 * after which this check returns false.
 */
package popup;

import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;

import app.config.wrapper.ConfigManagerHolder;
import popupdomain.SubscriptionChecker;
import storage.KeyValueStorage;

public final class CategoriesPopupCondition implements SubscriptionChecker {
    public final ConfigManagerHolder configAdapter;
    public final KeyValueStorage keyValueStorage;

    public CategoriesPopupCondition(ConfigManagerHolder configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public Boolean invoke() {
        // The storage flag is read first, so once it is set the && short-circuits and the config
        // value is never consulted.
        return Boolean.valueOf(!this.keyValueStorage.getBoolean(StorageKey.COUNT_WITH_US_SHOWN) && this.configAdapter.configManager.getBoolean(ConfigKey.COUNT_CATEGORIES_POPUP));
    }
}
