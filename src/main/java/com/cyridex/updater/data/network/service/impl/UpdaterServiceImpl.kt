package com.cyridex.updater.data.network.service.impl

import com.cyridex.updater.data.network.api.UpdaterApi
import com.cyridex.updater.data.network.service.UpdaterService
import com.cyridex.updater.domain.models.BackendServiceAvailability

/**
 * Implementation of the [UpdaterService] interface.
 *
 * This service checks the backend's availability by interacting with the [UpdaterApi].
 */
internal class UpdaterServiceImpl(
    private val api: UpdaterApi,
) : UpdaterService {

    /**
     * Asks the backend whether this client version is still served; the operating system is always
     * sent as "android". A failed call stays a failure, and an exception while mapping the
     * response becomes one too.
     */
    override suspend fun checkBackendServiceAvailable(version: String): Result<BackendServiceAvailability> {
        return api.checkBackendServiceAvailability(
            versionName = version,
            operatingSystem = "android",
        ).mapCatching { response ->
            BackendServiceAvailability(
                isAvailable = response.isAvailable,
            )
        }
    }
}
