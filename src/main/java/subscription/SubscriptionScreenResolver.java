package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;
import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;
import subscriptionconfig.ConfigAdapter;
import subscriptionusecases.GetInAppSubscriptionScreenUseCase;

/**
 * Chooses the in-app subscription screen from storage and config.
 */
public final class SubscriptionScreenResolver implements GetInAppSubscriptionScreenUseCase {

    public final ConfigAdapter configAdapter;
    public final KeyValueStorage keyValueStorage;

    public SubscriptionScreenResolver(ConfigAdapter configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.f(configAdapter, "configAdapter");
        Intrinsics.f(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final SubscriptionScreen invoke() {
        SubscriptionScreen screen;
        // The stored special-offer flag overrides config entirely.
        if (!keyValueStorage.getBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN)) {
            String screenId = configAdapter.config.getString(ConfigKey.INTERNAL_SUBSCRIPTION_ID);
            Intrinsics.f(screenId, "screenId");

            SubscriptionScreen[] values = SubscriptionScreen.values();
            int listSize = values.length;
            screen = null;
            // Linear search by code, and the first match wins. An id matching no code falls back
            // to SIMPLE_IN_APP.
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
