/*
 * The storage contract shared by the flag and repository classes. KeyValueStorageImpl backs it
 * with SharedPreferences. contains tells a missing key apart from a stored false or 0.
 */
package storage

import com.cyridex.lib_data_core.data.storage.StorageKey

/**
 * The app's key-value store; every value is kept under [StorageKey.key]. A missing value reads as
 * false, 0, the given default or null.
 */
interface KeyValueStorage {
    fun getBoolean(key: StorageKey): Boolean
    fun putBoolean(key: StorageKey, value: Boolean)
    fun getLong(key: StorageKey, defaultValue: Long): Long
    fun putLong(key: StorageKey, value: Long)
    fun getInt(key: StorageKey): Int
    fun putInt(key: StorageKey, value: Int)
    fun getString(key: StorageKey): String?
    fun putString(key: StorageKey, value: String)
    fun contains(key: StorageKey): Boolean
}
