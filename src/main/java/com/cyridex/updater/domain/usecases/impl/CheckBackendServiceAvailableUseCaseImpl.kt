package com.cyridex.updater.domain.usecases.impl

import provider.ClientVersionProvider
import com.cyridex.updater.data.network.service.UpdaterService
import com.cyridex.updater.domain.usecases.CheckBackendServiceAvailableUseCase

/**
 * Implementation of the [CheckBackendServiceAvailableUseCase] interface.
 *
 * This use case retrieves the availability of the backend service using the client's version,
 * obtained from the [ClientVersionProvider]. It interacts with the [UpdaterService] to perform
 * the actual check.
 */
class CheckBackendServiceAvailableUseCaseImpl(
    private val updaterService: UpdaterService,
    private val clientVersionProvider: ClientVersionProvider,
) : CheckBackendServiceAvailableUseCase {

    /**
     * Invokes the use case to check if the backend service is available.
     *
     * @return A [Result] containing the backend availability as a [Boolean] if successful, or a
     *         failure result if the operation fails.
     */
    override suspend fun invoke(): Result<Boolean> {
        // The version string comes from ClientVersionProvider on every call, so it reflects the
        // current client version. mapCatching keeps a network failure as a failure rather than
        // throwing to the caller.
        return updaterService.checkBackendServiceAvailable(
            version = clientVersionProvider.getVersion(),
        ).mapCatching { backendAvailability ->
            backendAvailability.isAvailable
        }
    }
}
