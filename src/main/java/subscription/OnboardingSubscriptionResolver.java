/*
 * Picks the subscription screen for onboarding from the configured ONBOARDING_SUBSCRIPTION_ID,
 * with no special-offer check, taking the first SubscriptionScreen whose code equals that id.
 */
package subscription;

import com.cyridex.feature_subscription.domain.models.SubscriptionScreen;
import com.cyridex.lib_config.ConfigKey;

import kotlin.jvm.internal.Intrinsics;
import app.config.ConfigHolder;

public final class OnboardingSubscriptionResolver implements GetInitialSubscriptionScreenUseCase {

    public final ConfigHolder configAdapter;

    public OnboardingSubscriptionResolver(ConfigHolder configAdapter) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        this.configAdapter = configAdapter;
    }

    @Override
    public final SubscriptionScreen invoke() {
        SubscriptionScreen screen;

        String screenId = configAdapter.configManager.getString(ConfigKey.ONBOARDING_SUBSCRIPTION_ID);
        // A null configured id throws here rather than reaching the fallback.
        Intrinsics.checkNotNullParameter(screenId, "screenId");

        SubscriptionScreen[] entries = SubscriptionScreen.values();
        int listSize = entries.length;
        screen = null;
        for (int index = 0; index < listSize; index++) {
            if (Intrinsics.areEqual(entries[index].code, screenId)) {
                screen = entries[index];
                break;
            }
        }

        // Any id that no code equals yields SIMPLE_INITIAL, so the method always returns a screen.
        if (screen == null) {
            screen = SubscriptionScreen.SIMPLE_INITIAL;
        }

        return screen;
    }
}
