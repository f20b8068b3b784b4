package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;
import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;
import subscriptionconfig.ConfigAdapter;
import subscriptionusecases.GetMultiCountSubscriptionScreenUseCase;

/**
 * Chooses the multi-count subscription screen, with the same rules as the in-app resolver.
 */
public final class MultiCountSubscriptionResolver implements GetMultiCountSubscriptionScreenUseCase {

    public final ConfigAdapter configAdapter;
    public final KeyValueStorage keyValueStorage;

    public MultiCountSubscriptionResolver(ConfigAdapter configAdapter, KeyValueStorage keyValueStorage) {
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
            String screenId = configAdapter.config.getString(ConfigKey.MULTI_COUNT_SUBSCRIPTION_ID);
            Intrinsics.f(screenId, "screenId");

            SubscriptionScreen[] values = SubscriptionScreen.values();
            int listSize = values.length;
            screen = null;
            // Linear search by code, and the first match wins. An id matching no code falls back
            // to MULTI_COUNT.
            for (int index = 0; index < listSize; index++) {
                if (Intrinsics.areEqual(values[index].code, screenId)) {
                    screen = values[index];
                    break;
                }
            }

            if (screen == null) {
                screen = SubscriptionScreen.MULTI_COUNT;
            }

        } else {
            screen = SubscriptionScreen.SPECIAL_OFFER;
        }

        return screen;
    }
}
