/*
 * Runs the backend availability check and turns its outcome into the caller's result. A true
 * answer returns success(true) and starts nothing. A false answer starts the update through the
 * launcher and then returns success(false). A failed check is first reported to the launcher and
 * then passed on as a failure.
 */
package com.cyridex.updater.domain.usecases.impl

import com.cyridex.updater.domain.usecases.CheckAndUpdateAppUseCase
import com.cyridex.updater.domain.usecases.CheckBackendServiceAvailableUseCase
import com.cyridex.updater.presentation.launcher.UpdateLauncher

/**
 * Implementation of the [CheckAndUpdateAppUseCase] interface.
 *
 * Checks backend availability and launches the update process if necessary.
 */

class CheckAndUpdateAppUseCaseImpl(
    private val checkBackendServiceAvailableUseCase: CheckBackendServiceAvailableUseCase,
    private val updateLauncher: UpdateLauncher,
) : CheckAndUpdateAppUseCase {

    override suspend fun invoke(): Result<Boolean> {
        val result = checkBackendServiceAvailableUseCase.invoke()
        when {
            result.isSuccess -> when (result.getOrNull()) {
                true -> return Result.success(true)

                false -> {
                    // launch() is called before the result is built, so the caller only receives
                    // false after that call has returned.
                    updateLauncher.launch()
                    return Result.success(false)
                }

                else -> {
                    // This case should not happen, adding fallback to satisfy `when` exhaustiveness
                    return Result.failure(Exception("Unexpected state after checking backend availability"))
                }
            }

            result.isFailure -> {
                // The launcher gets the check's exception, and the same exception is returned to
                // the caller; a generic exception is used when there is none.
                updateLauncher.onError(result.exceptionOrNull())
                return Result.failure(
                    result.exceptionOrNull()
                        ?: Exception("Backend availability check failed"),
                )
            }

            else -> {
                return Result.failure(Exception("Unexpected state after checking backend availability"))
            }
        }
    }
}
