/*
 * Implements SessionGate over key-value storage. Each tutorial has one key, which reads as false
 * until its setter writes true.
 */
package tutorialrepositoryimpl

import app.session.SessionGate
import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage

/**
 * The tutorials' shown flags, kept in the key-value storage.
 */
class TutorialRepositoryImpl(private val keyValueStorage: KeyValueStorage) : SessionGate {
    override fun isYoloTutorialShown() = keyValueStorage.getBoolean(StorageKey.TUTORIAL_YOLO_SHOWN)

    override fun isCeTutorialShown() = keyValueStorage.getBoolean(StorageKey.TUTORIAL_CE_SHOWN)

    /**
     * Only ever writes true, so the shown flag cannot be cleared through this class.
     */
    override fun setCeTutorialShown() = keyValueStorage.putBoolean(StorageKey.TUTORIAL_CE_SHOWN, true)

    override fun setYoloTutorialShown() = keyValueStorage.putBoolean(StorageKey.TUTORIAL_YOLO_SHOWN, true)
}
