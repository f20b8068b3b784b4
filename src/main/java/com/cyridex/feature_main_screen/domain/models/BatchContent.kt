package com.cyridex.feature_main_screen.domain.models

import android.net.Uri

/**
 * The pages of a batch, in page order; it is what a batch's `.json` file holds.
 */
data class BatchContent(val batchItems: List<BatchImageItem> = emptyList())

/**
 * One page of a batch: its image and the number of objects counted on it.
 */
data class BatchImageItem(val imageUri: Uri, val objectsCount: Int)
