// Stand-in for the Qonversion SDK (io.qonversion.android.sdk, not served), written for this project:
// it keeps the user properties and attribution data it is given and sends nothing anywhere.
package com.qonversion.android.sdk

object Qonversion {
    private val properties = HashMap<QUserProperties, String>()
    private val attributions = mutableListOf<Pair<AttributionSource, Map<String, Any>>>()

    @JvmStatic
    fun setProperty(key: QUserProperties, value: String) {
        synchronized(this) { properties[key] = value }
    }

    @JvmStatic
    fun attribution(conversionInfo: Map<String, Any>, from: AttributionSource) {
        synchronized(this) { attributions.add(from to conversionInfo.toMap()) }
    }
}

enum class QUserProperties { AppsFlyerUserId }

enum class AttributionSource { AppsFlyer }
