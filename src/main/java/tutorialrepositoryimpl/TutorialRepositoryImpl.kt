package tutorialrepositoryimpl

import app.session.SessionGate
import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage

/**
 * The tutorials' shown flags: ready/close is the YOLO tutorial, open is the CE tutorial.
 */
class TutorialRepositoryImpl(private val keyValueStorage: KeyValueStorage) : SessionGate {
    override fun isReady() = keyValueStorage.getBoolean(StorageKey.TUTORIAL_YOLO_SHOWN)

    override fun isOpen() = keyValueStorage.getBoolean(StorageKey.TUTORIAL_CE_SHOWN)

    override fun open() = keyValueStorage.putBoolean(StorageKey.TUTORIAL_CE_SHOWN, true)

    override fun close() = keyValueStorage.putBoolean(StorageKey.TUTORIAL_YOLO_SHOWN, true)
}
