/*
 * Maps the multi-count repository onto MultiCountSettings, which is built over the given key-value
 * storage.
 */
package repositoryimpl

import app.multicount.MultiCountSettings
import repository.MultiCountModeRepository
import storage.KeyValueStorage

class MultiCountModeRepositoryImpl(keyValueStorage: KeyValueStorage) : MultiCountModeRepository {

    private val settings = MultiCountSettings(keyValueStorage)

    override fun isMultiCountModeEnabled(): Boolean = settings.isShown()

    override fun setMultiCountModeEnabled(enabled: Boolean) = settings.setValue(enabled)

    /**
     * Marks the feature as consumed by resetting the settings.
     */
    override fun setNewFeatureConsumed() = settings.reset()
}
