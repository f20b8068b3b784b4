/*
 * Backs SpecialOfferRepository with two storage keys: one for the notification and one for the
 * paywall choice.
 */
package specialoffer

import com.cyridex.lib_data_core.data.storage.StorageKey
import repository.SpecialOfferRepository
import storage.KeyValueStorage

/**
 * The special offer's flags in the key-value storage. The notification is active until dismissed.
 */
class SpecialOfferStorage(private val keyValueStorage: KeyValueStorage) : SpecialOfferRepository {
    /**
     * A key that was never written counts as active. Once the key is written, its stored value
     * decides, so after dismiss it reads false.
     */
    override fun isActive(): Boolean =
        !keyValueStorage.contains(StorageKey.IS_SHOW_SPECIAL_OFFER_NOTIFICATION) ||
            keyValueStorage.getBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_NOTIFICATION)

    override fun dismiss() {
        keyValueStorage.putBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_NOTIFICATION, false)
    }

    override fun setFlag(flag: Boolean) {
        keyValueStorage.putBoolean(StorageKey.IS_SHOW_SPECIAL_OFFER_SUBSCRIPTION_SCREEN, flag)
    }
}
