/*
 * Backs the single-image screen. onScreenCreated points the content source at a URI and collects
 * its stream into view state, and shareImage later reads the image from that state. Tap handlers
 * log analytics events and emit one-off actions for the screen. Until the first non-null emission,
 * the image stays null.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import android.net.Uri
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAdapter
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.lib_base.BaseViewModel
import app.content.ContentRepository
import app.content.ContentSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.ViewAction
import mvi.ViewState

class CurrentImageViewModel(
    dispatcherIo: CoroutineDispatcher,
    private val currentImageInteractor: ContentSource<ContentItem.ImageItem>,
    private val analyticsAdapter: AnalyticsAdapter,
) : BaseViewModel<CurrentImageViewModel.CurrentImageViewState, CurrentImageViewModel.CurrentImageViewAction>() {

    private val ioDispatcher = dispatcherIo

    override fun createInitialState(): CurrentImageViewState {
        return CurrentImageViewState()
    }

    /**
     * Runs loadContent off the main thread and logs the done event only after it returns; if it
     * throws, the event is skipped.
     */
    fun onDeletionConfirmed() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                currentImageInteractor.loadContent()
            }
            analyticsAdapter.logEvent("doc_delete_done")
        }
    }

    /**
     * Holds the observing coroutine so that a repeated onScreenCreated can cancel the old
     * collector before it starts a new one.
     */
    private var job: Job? = null

    /** Asks to confirm the deletion (the screen opens the delete dialog). */
    fun deleteImage() {
        analyticsAdapter.logEvent("doc_delete_tap")
        sendAction(CurrentImageViewAction.ShowErrorAction)
    }

    /** Opens the rename dialog for the shown image. */
    fun renameImage() = sendAction(CurrentImageViewAction.NavigateBackAction)

    fun shareImage() {
        analyticsAdapter.logEvent("doc_share_tap")
        // Sends nothing while no image has arrived, although the tap is still logged.
        viewState.value.image?.let { sendAction(CurrentImageViewAction.ShareImageAction(it.uri)) }
    }

    fun onScreenCreated(imageUri: Uri) {
        job?.cancel()
        job = viewModelScope.launch {
            currentImageInteractor.setContentUri(imageUri)
            (currentImageInteractor as ContentRepository<ContentItem.ImageItem>)
                .observeContent()
                .collect { image ->
                    if (image != null) {
                        updateState { CurrentImageViewState(image) }
                    } else {
                        // A null emission leaves the previous image in state and tells the screen
                        // the image is missing.
                        sendAction(CurrentImageViewAction.ImageNotFoundAction)
                    }
                }
        }
    }

    data class CurrentImageViewState(
        val image: ContentItem.ImageItem? = null,
    ) : ViewState

    sealed class CurrentImageViewAction : ViewAction {
        object ShowErrorAction : CurrentImageViewAction()
        object ImageNotFoundAction : CurrentImageViewAction()
        data class ShareImageAction(
            val uri: Uri,
        ) : CurrentImageViewAction()
        object NavigateBackAction : CurrentImageViewAction()
    }
}
