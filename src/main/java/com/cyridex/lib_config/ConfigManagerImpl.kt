/*
 * Reads typed settings from Firebase Remote Config and reports each read. Construction applies
 * settings and registers ConfigKey.defaults as string defaults. fetch pulls remote values and
 * activates them asynchronously, so reads made before that completes return defaults or earlier
 * activated values. Each getter reads by the key's keyName, clears the Logger and logs the key
 * with its value, then hands the analytics handler an Amplitude-only TrackingSettings carrying the
 * key name and value.
 */
package com.cyridex.lib_config

import app.analytics2.AnalyticsHandler
import com.cyridex.analytics.AnalyticTracker
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import config.ConfigManager
import logging.Logger
import app.analytics.settings.TrackingSettings

class ConfigManagerImpl(
    private val analyticsManager: AnalyticsHandler
) : ConfigManager {

    private val remoteConfig: FirebaseRemoteConfig

    init {
        // The builder sets no options, so the default fetch interval and timeout apply.
        val configSettings =
            FirebaseRemoteConfigSettings.Builder()
                .build()

        remoteConfig = Firebase.remoteConfig.apply {
            this.setConfigSettingsAsync(configSettings)

            // Every default is passed as a string: byte arrays are decoded with the platform
            // charset and all other values go through toString, so 3L becomes "3". Each getter
            // parses the string back to its own type.
            ConfigKey.defaults
                .mapValues {
                    when (val value = it.value) {
                        is ByteArray -> String(value)
                        else -> value.toString()
                    }
                }
                .let { setDefaultsAsync(it) }
        }
    }

    override fun getBoolean(key: ConfigKey): Boolean {
        val value = remoteConfig.getBoolean(key.keyName)

        Logger.instance.apply {
            clear()
            log("${key.keyName}: $value")
        }

        analyticsManager.applySettings(
            TrackingSettings(
                event = key.keyName,
                payload = value.toString(),
                trackers = arrayOf(AnalyticTracker.AMPLITUDE)
            )
        )
        return value
    }

    override fun getLong(key: ConfigKey): Long {
        val value = remoteConfig.getLong(key.keyName)

        Logger.instance.apply {
            clear()
            log("${key.keyName}: $value")
        }

        analyticsManager.applySettings(
            TrackingSettings(
                event = key.keyName,
                payload = value.toString(),
                trackers = arrayOf(AnalyticTracker.AMPLITUDE)
            )
        )
        return value
    }

    override fun fetch() {
        remoteConfig.fetchAndActivate()
    }

    override fun getString(key: ConfigKey): String {
        // Unlike getBoolean and getLong, this reads the raw value through the get operator and
        // converts it with asString.
        val value = remoteConfig[key.keyName].asString()

        Logger.instance.apply {
            clear()
            log("${key.keyName}: $value")
        }

        analyticsManager.applySettings(
            TrackingSettings(
                event = key.keyName,
                payload = value.toString(),
                trackers = arrayOf(AnalyticTracker.AMPLITUDE)
            )
        )
        return value
    }
}
