/*
 * Each use case forwards straight to one repository call. The mode use cases go to
 * MultiCountModeRepository and the limit use case goes to MultiCountLimitRepository. None of them
 * holds state of its own.
 */
package usecaseimpl

import limits.MultiCountLimitRepository
import repository.MultiCountModeRepository
import usecase.CheckMultiCountModeEnabledUseCase
import usecase.GetMultiCountMaxLimitUseCase
import usecase.GetMultiCountModeEnabledUseCase
import usecase.SetMultiCountModeEnabledUseCase

class CheckMultiCountModeEnabledUseCaseImpl(
    private val repository: MultiCountModeRepository,
) : CheckMultiCountModeEnabledUseCase {
    override fun invoke(): Boolean = repository.isMultiCountModeEnabled()
}

class SetMultiCountModeEnabledUseCaseImpl(
    private val repository: MultiCountModeRepository,
) : SetMultiCountModeEnabledUseCase {
    override fun invoke(enabled: Boolean) = repository.setMultiCountModeEnabled(enabled)
}

/**
 * Does the same lookup as CheckMultiCountModeEnabledUseCaseImpl, so the two always agree.
 */
class GetMultiCountModeEnabledUseCaseImpl(
    private val repository: MultiCountModeRepository,
) : GetMultiCountModeEnabledUseCase {
    override fun invoke(): Boolean = repository.isMultiCountModeEnabled()
}

class GetMultiCountMaxLimitUseCaseImpl(
    private val limitRepository: MultiCountLimitRepository,
) : GetMultiCountMaxLimitUseCase {
    /**
     * Passes the Long limit through from the repository unchanged.
     */
    override fun invoke(): Long = limitRepository.getMaxLimit()
}
