/*
 * Says whether dataset collection may run: the injected enabled check and the permission-granted
 * check must both return true.
 */
package com.cyridex.feature_dataset_collection.domain.usecases.impl

import usecases.CheckDatasetCollectionAllowedUseCase
import usecases.CheckDatasetCollectionEnabledUseCase
import usecases.CheckDatasetCollectionPermissionGrantedUseCase

internal class CheckMelsaTroAllowedUseCaseImpl(
    private val checkMelsaTroEnabledUseCase: CheckDatasetCollectionEnabledUseCase,
    private val checkMelsaTroPermissionGrantedUseCase: CheckDatasetCollectionPermissionGrantedUseCase,
) : CheckDatasetCollectionAllowedUseCase {

    override suspend operator fun invoke(): Boolean {
        // When the enabled check is false, the permission check is never called.
        return checkMelsaTroEnabledUseCase() && checkMelsaTroPermissionGrantedUseCase()
    }
}
