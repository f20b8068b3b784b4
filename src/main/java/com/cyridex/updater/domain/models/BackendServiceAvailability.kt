/*
 * Holds the backend's answer to whether a version is served.
 */
package com.cyridex.updater.domain.models

data class BackendServiceAvailability(val isAvailable: Boolean)
