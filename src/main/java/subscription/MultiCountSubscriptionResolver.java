/*
 * Chooses which subscription screen to show for the multi-count case. A stored special-offer flag
 * wins outright. Otherwise the screen id from remote configuration is matched against the codes of
 * the SubscriptionScreen values, with MULTI_COUNT as the fallback.
 */
package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;
import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;
import storage.KeyValueStorage;
import app.config.ConfigHolder;

public final class MultiCountSubscriptionResolver implements GetMultiCountSubscriptionScreenUseCase {

    public final ConfigHolder configAdapter;
    public final KeyValueStorage keyValueStorage;

    public MultiCountSubscriptionResolver(ConfigHolder configAdapter, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.configAdapter = configAdapter;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final SubscriptionScreen invoke() {
        SubscriptionScreen screen;
        if (!keyValueStorage.getBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN)) {
            String screenId = configAdapter.configManager.getString(ConfigKey.MULTI_COUNT_SUBSCRIPTION_ID);
            // A null id from configuration throws here instead of reaching the fallback.
            Intrinsics.checkNotNullParameter(screenId, "screenId");

            SubscriptionScreen[] values = SubscriptionScreen.values();
            int listSize = values.length;
            screen = null;
            // Values are scanned in declaration order and the first code equal to the id wins; an
            // id that no code equals leaves screen null.
            for (int index = 0; index < listSize; index++) {
                if (Intrinsics.areEqual(values[index].code, screenId)) {
                    screen = values[index];
                    break;
                }
            }

            // A null screen at this point means the id matched nothing, so configuration can only
            // pick among existing screens.
            if (screen == null) {
                screen = SubscriptionScreen.MULTI_COUNT;
            }

        } else {
            screen = SubscriptionScreen.SPECIAL_OFFER;
        }

        return screen;
    }
}
