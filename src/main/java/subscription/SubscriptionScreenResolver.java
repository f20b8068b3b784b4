/*
 * Chooses a subscription screen from storage and configuration. When storage holds the
 * special-offer flag it returns SPECIAL_OFFER. Otherwise it matches the configured
 * INTERNAL_SUBSCRIPTION_ID against the SubscriptionScreen codes and falls back to SIMPLE_IN_APP.
 */
package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;
import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;
import app.config.ConfigHolder;

public final class SubscriptionScreenResolver implements GetInAppSubscriptionScreenUseCase {

    public final ConfigHolder configAdapter;
    public final KeyValueStorage keyValueStorage;

    public SubscriptionScreenResolver(ConfigHolder configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final SubscriptionScreen invoke() {
        SubscriptionScreen screen;
        // The flag is checked first, so a set flag skips the configuration lookup entirely.
        if (!keyValueStorage.getBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN)) {
            String screenId = configAdapter.configManager.getString(ConfigKey.INTERNAL_SUBSCRIPTION_ID);
            // A null id throws here; a non-null id always ends with a screen.
            Intrinsics.checkNotNullParameter(screenId, "screenId");

            SubscriptionScreen[] values = SubscriptionScreen.values();
            int listSize = values.length;
            screen = null;
            // The scan stops at the first equal code, so if two values shared a code the earlier
            // one would be chosen.
            for (int index = 0; index < listSize; index++) {
                if (Intrinsics.areEqual(values[index].code, screenId)) {
                    screen = values[index];
                    break;
                }
            }

            if (screen == null) {
                screen = SubscriptionScreen.SIMPLE_IN_APP;
            }

        } else {
            screen = SubscriptionScreen.SPECIAL_OFFER;
        }

        return screen;
    }
}
