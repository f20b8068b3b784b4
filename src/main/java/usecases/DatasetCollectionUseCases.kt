/*
 * Contracts for dataset collection. There are checks for the config flag, the user's permission
 * and whether the request was shown. There are savers for those flags, and an upload of one
 * image's corrections. All of them suspend, so they are called from coroutines.
 */
package usecases

import android.net.Uri

/** Dataset collection is enabled in config and the user allowed it. */
interface CheckDatasetCollectionAllowedUseCase {
    suspend operator fun invoke(): Boolean
}

/** Dataset collection is enabled in config. */
interface CheckDatasetCollectionEnabledUseCase {
    suspend operator fun invoke(): Boolean
}

/** The user allowed dataset collection. */
interface CheckDatasetCollectionPermissionGrantedUseCase {
    suspend operator fun invoke(): Boolean
}

/** The user has been asked for dataset collection. */
interface CheckDatasetCollectionPermissionRequestShownUseCase {
    suspend operator fun invoke(): Boolean
}

/** The permission dialog is to be shown. */
interface CheckShowDatasetCollectionPermissionRequestUseCase {
    suspend operator fun invoke(): Boolean
}

/**
 * Stores the user's answer, where false records a refusal.
 */
interface SaveDatasetCollectionPermissionGrantedUseCase {
    suspend operator fun invoke(granted: Boolean)
}

/**
 * Takes no argument and records only that the request was shown.
 */
interface SaveDatasetCollectionPermissionRequestShownUseCase {
    suspend operator fun invoke()
}

/**
 * Uploads one image of a detection with the corrections made to it: the centres of the added
 * boxes, the ids of the removed detected boxes and the timings.
 */
interface SaveLogsUseCase {
    /**
     * addedDetections are pairs of float x and y values, deletedDetections are id strings, and
     * either timing may be null.
     */
    suspend operator fun invoke(
        imageUri: Uri,
        datasetId: String,
        addedDetections: List<Pair<Float, Float>>,
        deletedDetections: List<String>,
        templateTime: Int?,
        countTime: Int?,
    )
}
