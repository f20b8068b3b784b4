/*
 * Records in key-value storage that onboarding and the initial subscription screen were shown, by
 * setting the flag that OnboardingShownProvider reads; invoke returns nothing.
 */
package app.content.bridge;

import app.main.callbacks.VoidAction;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

public final class OnboardingShownMarker implements VoidAction {
    public final KeyValueStorage keyValueStorage;

    public OnboardingShownMarker(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final void invoke() {
        this.keyValueStorage.putBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN, true);

    }


}
