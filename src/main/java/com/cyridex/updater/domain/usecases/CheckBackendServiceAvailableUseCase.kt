/*
 * Declares a suspend use case whose Result carries a Boolean for the backend check.
 */
package com.cyridex.updater.domain.usecases

interface CheckBackendServiceAvailableUseCase {
    suspend operator fun invoke(): Result<Boolean>
}
