/*
 * Removes the boxes flagged for removal from the top history entry of the image at index. The kept
 * boxes go through listTransformer and then to RemoveSelectedBoxesReducer via updateState.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

internal suspend fun DetectionViewModel.removeSelectedBoxes(index: Int) {
    val initialStack = viewState.value.images[index].itemHistoryStack
    // If the top entry has no boxes, nothing can be removed, so state is left untouched.
    val currentBoxes = initialStack.peek().detectionBoxes ?: return

    val boxesValues = currentBoxes
        .filterNot { it.selectedForRemove }

    val boxesValuesTransform = listTransformer.transform(boxesValues)

    updateState(
        RemoveSelectedBoxesReducer(
            viewModel = this,
            currentBoxes = currentBoxes,
            initialStack = initialStack,
            index = index,
            boxesValuesTransform = boxesValuesTransform,
        ),
    )
}
