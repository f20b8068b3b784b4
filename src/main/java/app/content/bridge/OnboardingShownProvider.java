/*
 * Answers the FlagCheck callback with the stored onboarding-and-initial-subscription flag, which
 * OnboardingShownMarker sets to true; the value comes back as a primitive boolean.
 */
package app.content.bridge;

import app.main.callbacks.FlagCheck;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class OnboardingShownProvider implements FlagCheck {
    public final KeyValueStorage keyValueStorage;

    public OnboardingShownProvider(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final boolean invoke() {
        return this.keyValueStorage.getBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN);
    }

}
