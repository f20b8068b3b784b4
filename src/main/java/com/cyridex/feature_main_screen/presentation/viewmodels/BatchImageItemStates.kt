/*
 * Maps a batch into per-page pager states.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.BatchImageItemState
import com.cyridex.feature_main_screen.domain.models.BatchContent

/** The pages as the pager shows them: each with its own count and the batch's total. */
fun BatchContent.toBatchImageItemStates(): List<BatchImageItemState> {
    val total = batchItems.sumOf { it.objectsCount }
    // Counts 4 and 6 give two states, each with total 10; an empty batch gives none.
    return batchItems.map { BatchImageItemState(it, total) }
}
