/*
 * Declares the update check as a suspend use case that returns a Result.
 */
package com.cyridex.updater.domain.usecases

/** Success(true): this version is served; success(false): an update was launched. */
interface CheckAndUpdateAppUseCase {
    suspend operator fun invoke(): Result<Boolean>
}
