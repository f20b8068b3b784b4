/*
 * Decides whether to show the dataset collection permission request: only when the feature is
 * enabled and the request has not been shown yet.
 */
package com.cyridex.feature_dataset_collection.domain.usecases.impl

import usecases.CheckDatasetCollectionEnabledUseCase
import usecases.CheckDatasetCollectionPermissionRequestShownUseCase
import usecases.CheckShowDatasetCollectionPermissionRequestUseCase

internal class CheckShowMelsaTroPermissionRequestUseCaseImpl(
    private val checkMelsaTroEnabledUseCase: CheckDatasetCollectionEnabledUseCase,
    private val checkMelsaTroPermissionRequestShownUseCase: CheckDatasetCollectionPermissionRequestShownUseCase,
) : CheckShowDatasetCollectionPermissionRequestUseCase {

    override suspend operator fun invoke(): Boolean {
        // The shown check runs only if enabled is true, and its result is negated, so a request
        // already shown yields false.
        return checkMelsaTroEnabledUseCase() && !checkMelsaTroPermissionRequestShownUseCase()
    }
}
