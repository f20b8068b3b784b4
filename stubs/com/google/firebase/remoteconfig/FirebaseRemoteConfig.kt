// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served), written for
// this project: it answers from the defaults set on it; a fetch changes nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val values = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(values) { defaults.forEach { (key, value) -> values[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /**
     * Never fetches; Firebase fetches, activates, and gives true when new values took effect.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(values) { values[key] })

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getLong(key: String): Long = getValue(key).asLong()

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

/** A value as the remote config holds it: text, read as the type asked for (false and 0 when absent). */
class FirebaseRemoteConfigValue(private val value: String?) {
    fun asString(): String = value ?: ""
    /**
     * Other text reads false; Firebase also takes yes or on, throwing on unknown text.
     */
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
    fun asLong(): Long = value?.trim()?.toDoubleOrNull()?.toLong() ?: 0L
    fun asDouble(): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
