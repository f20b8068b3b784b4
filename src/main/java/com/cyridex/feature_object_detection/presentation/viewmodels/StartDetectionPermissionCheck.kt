/*
 * Returns the Boolean from permissionChecker, which is given the view model's viewModelScope.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import androidx.lifecycle.viewModelScope

internal suspend fun DetectionViewModel.checkPermissionForStartDetection(): Boolean {
    return permissionChecker.checkPermission(viewModelScope)
}
