/*
 * Exposes the availability check for a version as a BackendServiceAvailability wrapped in Result.
 */
package com.cyridex.updater.data.network.service

import com.cyridex.updater.domain.models.BackendServiceAvailability

interface UpdaterService {
    suspend fun checkBackendServiceAvailable(version: String): Result<BackendServiceAvailability>
}
