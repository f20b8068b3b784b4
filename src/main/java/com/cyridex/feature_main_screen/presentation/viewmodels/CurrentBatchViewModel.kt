/*
 * Drives the screen for one batch of images. On creation it points currentBatchInteractor at the
 * batch URI from the fragment arguments and collects that source's flow through BatchCollector,
 * which fills the state. The state holds the batch and pager position, and the view fields are
 * derived from them. Taps mostly become one-shot Actions for the screen. Deleting and sharing run
 * on dispatcherIo.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsAdapter
import androidx.core.net.toFile
import app.content.ContentSource
import app.main.callbacks.ListSaver
import app.main.callbacks.UriPairCopier
import app.mainscreen.state.BatchImageItemState
import app.screen.args.CurrentBatchFragmentArgs
import com.cyridex.feature_main_screen.domain.models.BatchContent
import com.cyridex.feature_main_screen.domain.models.BatchImageItem
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.lib_base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CurrentBatchViewModel(
    savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher,
    private val currentBatchInteractor: ContentSource<ContentItem.BatchItem?>,
    private val removeImageFromBatchUseCase: UriPairCopier,
    private val createTempImagesUseCase: ListSaver,
    private val analyticsAdapter: AnalyticsAdapter,
) : BaseViewModel<CurrentBatchViewModel.CurrentBatchViewState, CurrentBatchViewModel.Action>() {

    private val args = CurrentBatchFragmentArgs.fromSavedStateHandle(
        savedStateHandle,
    )

    init {
        viewModelScope.launch {
            // setContentUri runs before observeContent so that the observed flow belongs to this
            // batch; collect then suspends for as long as viewModelScope lives.
            currentBatchInteractor.setContentUri(args.batchUri)

            currentBatchInteractor
                .observeContent()
                .collect(BatchCollector(this@CurrentBatchViewModel))
        }
    }

    override fun createInitialState(): CurrentBatchViewState {
        return CurrentBatchViewState()
    }

    fun onDeletionConfirmed() {
        viewModelScope.launch(
            dispatcherIo,
        ) {
            // Reads one snapshot of the state, so the position and count used below agree even if
            // a page change arrives meanwhile.
            val viewState = viewState.value

            // With more than one image only the current page is removed; with one image the
            // interactor's loadContent deletes the whole batch.
            if (viewState.imageCount > 1) {
                // Move off the page that is about to be removed
                val newPosition =
                    if (viewState.currentPosition == viewState.imageCount - 1) {
                        // Deleting the last page scrolls back one, and any other page scrolls
                        // forward one; with 3 images, position 2 goes to 1 and position 0 goes to
                        // 1.
                        viewState.currentPosition - 1
                    } else {
                        viewState.currentPosition + 1
                    }

                // This is sent before the batch checks, so the screen scrolls even when the early
                // returns below skip the removal.
                sendAction(
                    Action.ScrollToPosition(
                        position = newPosition,
                    )
                )

                val batch = viewState.batch ?: return@launch
                val from = batch.uri ?: return@launch
                // currentPosition must be a valid index into batchItems, and the item there must
                // be a BatchImageItem, or the cast throws.
                val imageToRemove = batch.batchContent.batchItems[viewState.currentPosition]
                val to = (imageToRemove as BatchImageItem).imageUri

                removeImageFromBatchUseCase.copy(
                    from = from,
                    to = to,
                )
            } else {
                currentBatchInteractor.loadContent()
                analyticsAdapter.logEvent(
                    "doc_delete_done",
                )
            }
        }
    }

    fun onDrawnImagesForShare(images: List<Pair<Uri, Bitmap>>) {
        viewModelScope.launch(
            dispatcherIo,
        ) {
            val imagesList = images.map {
                // toFile needs a file-scheme Uri; only its file name is kept, paired with the
                // bitmap.
                it.first.toFile().name to it.second
            }

            val savedUris = createTempImagesUseCase
                .save(images = imagesList)
                .map { it.uri }

            // The action carries the uri of each saved result, not the drawn images' Uris.
            sendAction(Action.ShareImagesAction(uris = savedUris))
        }
    }

    /** Asks to confirm deleting the page on screen. */
    fun onDeleteClicked() {
        analyticsAdapter.trackEvent("doc_delete_tap")
        sendAction(Action.ClearSelectionAction)
    }

    /** Has the screen draw the batch's pages, then shares them (onDrawnImagesForShare). */
    fun onShareClicked() {
        analyticsAdapter.trackEvent("doc_share_tap")
        // Does nothing while no batch has been loaded.
        viewState.value.batch?.let { sendAction(Action.DrawImagesForShareAction(it.batchContent)) }
    }

    /** Takes more pages into this batch. */
    fun onAddClicked() {
        viewState.value.batch?.let { sendAction(Action.TakePictureAction(it.uri)) }
    }

    /** Opens the rename dialog, which works on this batch through the shared TYPE_BATCH source. */
    fun onRenameClicked() = sendAction(Action.DismissAction)

    fun onPageSelected(position: Int) {
        // Keeps the loaded batch and replaces only the position, so the derived page fields are
        // rebuilt from it.
        updateState { state ->
            CurrentBatchViewState(
                batch = state.batch,
                currentPosition = position,
            )
        }
    }

    /**
     * The vals below are computed once per state and, being declared in the body, take no part in
     * equals or copy.
     */
    data class CurrentBatchViewState(
        val batch: ContentItem.BatchItem?,
        val currentPosition: Int,
    ) : mvi.ViewState {
        val batchName: String = batch?.name.orEmpty()
        val imageItems: List<BatchImageItemState> = batch
            ?.batchContent
            ?.toBatchImageItemStates()
            ?: emptyList()
        val imageCount: Int = batch?.batchContent?.batchItems?.size
            ?: 0
        /**
         * One-based, so position 0 gives page 1.
         */
        val pageNumber = currentPosition + 1

        /**
         * No batch and position 0, so imageCount is 0 and pageNumber is 1.
         */
        constructor() : this(
            batch = null,
            currentPosition = 0,
        )
    }

    sealed class Action : mvi.ViewAction {

        data class ScrollToPosition(
            val position: Int,
        ) : Action()

        data class TakePictureAction(
            val batchUri: Uri,
        ) : Action()

        data class ShareImagesAction(
            val uris: List<Uri>,
        ) : Action()

        data class DrawImagesForShareAction(
            val batchContent: BatchContent,
        ) : Action()

        object ShowErrorAction : Action()
        object DismissAction : Action()
        object ClearSelectionAction : Action()
    }
}
