/*
 * Lets the fragment consume view-model actions. It returns only when collection ends or its
 * coroutine is cancelled.
 */
package com.cyridex.feature_object_detection.presentation.fragments

/**
 * Suspends for as long as the flow is collected; every action goes through one ActionObserver.
 */
suspend fun DetectionFragment.observeViewModelActions(){
    viewModel.actionFlow.collect(ActionObserver(this))
}
