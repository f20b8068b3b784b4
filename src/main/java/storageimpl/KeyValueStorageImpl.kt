/*
 * Implements KeyValueStorage over one private SharedPreferences file and uses each StorageKey's
 * key string as the preference name.
 */
package storageimpl

import android.content.Context
import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage

/**
 * KeyValueStorage over the app's SharedPreferences.
 */
class KeyValueStorageImpl(context: Context) : KeyValueStorage {

    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    private val preferences = context.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE)

    override fun getBoolean(key: StorageKey): Boolean = preferences.getBoolean(key.key, false)

    /**
     * apply commits to memory at once and writes to disk in the background, so a read that follows
     * sees the new value.
     */
    override fun putBoolean(key: StorageKey, value: Boolean) = preferences.edit().putBoolean(key.key, value).apply()

    override fun getLong(key: StorageKey, defaultValue: Long): Long = preferences.getLong(key.key, defaultValue)

    override fun putLong(key: StorageKey, value: Long) = preferences.edit().putLong(key.key, value).apply()

    /**
     * A missing int reads as 0, which looks the same as a stored 0 unless contains is checked.
     */
    override fun getInt(key: StorageKey): Int = preferences.getInt(key.key, 0)

    override fun putInt(key: StorageKey, value: Int) = preferences.edit().putInt(key.key, value).apply()

    override fun getString(key: StorageKey): String? = preferences.getString(key.key, null)

    override fun putString(key: StorageKey, value: String) = preferences.edit().putString(key.key, value).apply()

    override fun contains(key: StorageKey): Boolean = preferences.contains(key.key)
}
