package com.cyridex.feature_main_screen.presentation.viewmodels

import android.graphics.Bitmap
import android.net.Uri
import analytics.AnalyticsAdapter
import app.analytics.event.AnalyticsEvent
import app.content.ContentItemRepository
import app.main.callbacks.ListSaver
import androidx.lifecycle.viewModelScope
import com.cyridex.feature_main_screen.domain.models.BatchContent
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.lib_base.BaseViewModel
import androidx.core.net.toFile
import mvi.ViewAction
import mvi.ViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [BaseViewModel] implementation for the screen that saves or shares a batch of images.
 */
class SaveBatchViewModel(
    dispatcherIo: CoroutineDispatcher,
    private val createTempImagesUseCase: ListSaver,
    private val batchInteractor: ContentItemRepository,
    private val analyticsAdapter: AnalyticsAdapter,
) : BaseViewModel<
    SaveBatchViewModel.SaveImageViewState,
    SaveBatchViewModel.Action,
    >() {

    private val ioDispatcher: CoroutineDispatcher = dispatcherIo
    private var screenJob: Job? = null

    override fun createInitialState(): SaveImageViewState {
        return SaveImageViewState()
    }

    fun onDrawnImagesForShare(drawnImages: List<Pair<Uri, Bitmap>>) {
        viewModelScope.launch(ioDispatcher) {
            // Store the drawn bitmaps as temp images named after their source files, then
            // share the resulting uris.
            val imagesWithNames = drawnImages.map { pair ->
                val (uri, bitmap) = pair
                // Temp images reuse the source file names, so duplicates in drawnImages yield the
                // same name twice.
                val name = uri.toFile().name
                Pair(name, bitmap)
            }
            val resultUris = createTempImagesUseCase.save(imagesWithNames)
            val imageUris: List<Uri> = resultUris.map { item -> item.uri }
            sendAction(Action.ShareImagesAction(imageUris))
        }
    }

    fun onPageSelected(updatedPosition: Int) {
        updateState {
            it.copy(currentPosition = updatedPosition)
        }
    }

    /**
     * Called when the user saves an item in the batch viewer.
     */
    fun onSaveClicked(batchUri: Uri?, mode: String) {
        viewModelScope.launch(ioDispatcher) {
            // track
            val imagesCount = viewState.value.batchImages.size
            val saveEvent = AnalyticsEvent("fm_count_save").apply {
                addProperty("mode", mode)
                addProperty("images_n", imagesCount.toString())
            }
            analyticsAdapter.track(saveEvent)

            // The batch is removed before quitting, so the state read below may already reflect an
            // update from observeContent.
            batchInteractor.removeContent(batchUri)

            // leave the screen at the last page of the batch
            val batch = viewState.value.batch
            // With no batch loaded, the content is still removed but no QuitAction is sent.
            if (batch != null) {
                // lastIndex is -1 for an empty batch, e.g. 3 items give position 2.
                val quitAction = Action.QuitAction(batch.uri, batch.batchContent.batchItems.lastIndex)
                sendAction(quitAction)
            }
        }
    }

    /**
     * Loads the batch for the screen and then keeps the state in sync with content updates.
     * A previous load is cancelled first.
     */
    fun onScreenCreated(uri: Uri?, urls: List<Uri>, batchItems: List<Int>) {
        // Cancelling the old job stops its observeContent collection, so two loads never race to
        // write the batch.
        screenJob?.cancel()
        screenJob = viewModelScope.launch {
            val stateBatch = batchInteractor.createContentItem(uri, urls, batchItems)
            updateState { it.copy(batch = stateBatch) }

            // Runs until screenJob is cancelled or the scope ends; each emission replaces the
            // whole batch.
            batchInteractor.observeContent().collect { newBatchItem ->
                updateState {
                    it.copy(batch = newBatchItem)
                }
            }
        }
    }

    /**
     * Called when the screen is entered.  Resets [SaveImageViewState.shareInProgress] to hide
     * the loading indicator.
     */
    fun onScreenEntered() {
        updateState {
            it.copy(shareInProgress = false)
        }
    }

    /**
     * Called when the user taps the Share button.  Sends [Action.DrawImagesForShareAction]
     * so the View draws the pages into a collection of [Bitmap]s.
     */
    fun onShareClicked() {
        // Guards against a second tap while a share is pending; the flag stays true until
        // onScreenEntered clears it.
        if (viewState.value.shareInProgress) {
            return
        }

        updateState {
            it.copy(shareInProgress = true)
        }

        analyticsAdapter.trackEvent("fm_count_share_tap")

        // When no batch is loaded yet, nothing is sent and shareInProgress stays true, so further
        // taps are ignored until onScreenEntered.
        val content = viewState.value.batch?.batchContent
        if (content != null) {
            sendAction(Action.DrawImagesForShareAction(content))
        }
    }

    /** Opens the dialog that renames the new batch before it is saved. */
    fun onRenameClicked() = sendAction(Action.OpenRenameBatchDialogAction)

    data class SaveImageViewState(
        val batch: ContentItem.BatchItem? = null,
        val shareInProgress: Boolean = false,
        val currentPosition: Int = 0,
    ) : ViewState {
        /**
         * Derived values are computed once per state copy, so they follow every batch update.
         */
        val batchName = batch?.name ?: ""
        val batchImages = batch?.batchContent?.toBatchImageItemStates() ?: emptyList()
        /**
         * Counts batchItems directly, which can differ from batchImages.size.
         */
        val imagesCount = batch?.batchContent?.batchItems?.size ?: 0
        /**
         * One-based for display, e.g. currentPosition 0 shows page 1.
         */
        val pageNumber = currentPosition + 1
    }

    sealed class Action : ViewAction {
        object IdleAction : Action()

        object OpenRenameBatchDialogAction : Action()

        data class DrawImagesForShareAction(val batchContent: BatchContent) : Action()

        data class ShareImagesAction(val uris: List<Uri>) : Action()

        data class QuitAction(val batchUri: Uri, val position: Int) : Action()
    }
}
