/*
 * Keeps the main library screen's state and turns the fragment's calls into state updates and
 * one-off actions. ViewState holds what the screen renders, and its computed properties decide
 * which toolbar items, buttons and FAB tooltip appear, while ViewAction carries navigation, dialog
 * and share requests. loadContent feeds the list by combining the current folder's flow with
 * getContentUseCase's flow until search takes over: onSearchShow cancels that collection, and
 * onSearchClose cancels any pending search before restarting it. Longer steps run in
 * viewModelScope coroutines, so they are cancelled when the view model is cleared.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import analytics.AnalyticsAdapter
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import app.content.ContentSource
import app.main.callbacks.CountProvider
import app.main.callbacks.FlagProvider
import app.main.callbacks.IndexAction
import app.main.callbacks.IndexCallback
import app.main.callbacks.IndexProvider
import app.main.callbacks.ItemListProcessor
import app.main.callbacks.ListSaver
import app.main.callbacks.ResultProvider
import app.main.callbacks.UnitSupplier
import app.main.callbacks.UriLabelWriter
import app.main.callbacks.VoidAction
import app.mainscreen.state.ContentItemState
import com.cyridex.feature_main_screen.domain.models.BatchContent
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.presentation.models.SortMode
import com.cyridex.feature_main_screen.presentation.models.ViewMode
import com.cyridex.lib_base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popupdomain.SubscriptionChecker
import surveyusecases.CheckShowSurveyDialogUseCase
import usecase.CheckShowNewFeatureMultiCountDialogUseCase

/**
 * The library: the current folder's (or the root's) folders, batches and images, sorted and shown
 * as a grid or a list, with search, selection and the dialogs the screen opens.
 */
class MainScreenViewModel(
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val analyticsAdapter: AnalyticsAdapter,
    val getContentUseCase: ResultProvider,
    val searchContentItemsUseCase: UriLabelWriter,
    val deleteItemsUseCase: ItemListProcessor,
    val createTempImagesUseCase: ListSaver,
    val loadSortModeUseCase: CountProvider,
    val loadViewModeUseCase: IndexProvider,
    val saveSortModeUseCase: IndexAction,
    val saveViewModeUseCase: IndexCallback,
    val saveFabUsedUseCase: UnitSupplier,
    val checkFabUsedUseCase: FlagProvider,
    val saveMainScreenReachedUseCase: VoidAction,
    val currentFolderInteractor: ContentSource<ContentItem.FolderItem>,
    val checkAutoShowCountWithUsDialogUseCase: SubscriptionChecker,
    val checkShowNewFeatureMultiCountDialogUseCase: CheckShowNewFeatureMultiCountDialogUseCase,
    val checkShowSurveyDialogUseCase: CheckShowSurveyDialogUseCase,
) : BaseViewModel<MainScreenViewModel.ViewState, MainScreenViewModel.ViewAction>() {

    /**
     * Held so that loadContent and onSearchShow can cancel the running content collection before
     * they replace or pause it.
     */
    private var contentJob: Job? = null
    /**
     * Held so that onSearchClose can cancel a search that is still waiting or running when search
     * mode ends.
     */
    private var searchJob: Job? = null

    override fun createInitialState() = ViewState()

    fun onScreenEntered() {
        viewModelScope.launch {
            // Both steps run in one coroutine, so the screen is always reported as reached before
            // the entry steps start.
            reportScreenReached(this@MainScreenViewModel)
            screenEnteredSteps()
        }
    }

    suspend fun loadConfig() = viewModelScope.loadConfig(this)

    /** Follows the open folder (or the root) and the store, until search takes the list over. */
    fun loadContent() {
        // Cancelling first means a second call, such as the one from onSearchClose, cannot leave
        // two collections running.
        contentJob?.cancel()
        contentJob = viewModelScope.launch {
            // combine emits once both flows have produced a value, and again whenever either one
            // changes, pairing the new value with the other's latest one through combineContent.
            currentFolderInteractor.observeContent()
                .combine(getContentUseCase.fetch(), ::combineContent)
                .collect(ContentCollector(this@MainScreenViewModel))
        }
    }

    /**
     * Each item becomes an unselected state whose selectable flag follows the current selection
     * mode, and the list is then ordered by the state's sortMode.
     */
    fun sortItems(items: List<ContentItem>): List<ContentItemState> = sortItems(
        viewState.value.sortMode,
        items.map { ContentItemState(it, selected = false, selectable = viewState.value.isSelectionActive) },
    )

    fun sorted(mode: SortMode, items: List<ContentItemState>) = sortItems(mode, items)

    fun startTakePictureFlow() = sendAction(ViewAction.OpenCamera)

    fun onItemClick(itemState: ContentItemState) {
        val state = viewState.value
        // While selecting, a click toggles the item and never opens it or navigates.
        if (state.isSelectionActive) {
            updateState(SetSelectedItems(state.items.map {
                // Items are matched by uri, so every state that shares that uri flips together:
                // selected ones become unselected and the rest become selected.
                if (it.item.uri == itemState.item.uri) it.copy(selected = !it.selected) else it
            }))
            return
        }
        // Outside selection, the item's kind decides: folders open in place, while batches and
        // images go to their own screens.
        when (val item = itemState.item) {
            is ContentItem.FolderItem -> viewModelScope.launch {
                // The close-search action is sent before the folder steps run, both inside one
                // coroutine.
                if (state.inSearchMode) sendAction(ViewAction.CloseSearch)
                openFolderSteps(item)
            }
            is ContentItem.BatchItem -> sendAction(ViewAction.NavigateToBatch(item))
            is ContentItem.ImageItem -> sendAction(ViewAction.NavigateToImage(item))
        }
    }

    fun onItemLongClick(itemState: ContentItemState): Boolean {
        if (!viewState.value.isSelectionActive) {
            // Selection must be active before onItemClick reads the state, or the click would open
            // the item instead of selecting it. When selection is already on, a long press does
            // nothing.
            setSelectionMode(true)
            onItemClick(itemState)
        }
        return true
    }

    fun onAddButtonClick() = sendAction(ViewAction.ShowAppUpdate)

    fun onViewModeClick() {
        // GRID turns into LIST, and any other mode turns into GRID.
        val mode = if (viewState.value.viewMode == ViewMode.GRID) ViewMode.LIST else ViewMode.GRID
        // The state flips at once, before toggleViewModeSteps runs, so the toggle shows without
        // waiting for it.
        updateState { it.copy(viewMode = mode) }
        viewModelScope.launch { toggleViewModeSteps(mode) }
    }

    fun onSortButtonClick() = sendAction(ViewAction.ShowSortModeDialog(viewState.value.sortMode))

    fun onSortModeSelected(mode: SortMode) {
        viewModelScope.launch { sortModeSelectedSteps(mode) }
    }

    fun setSelectionMode(selectionMode: Boolean) = updateState(SetSelectionMode(selectionMode, this))

    /** The toolbar's edit item: leaves selection and renames the open folder. */
    fun deactivateSelectionMode() {
        setSelectionMode(false)
        if (viewState.value.currentFolder != null) sendAction(ViewAction.ShowRenameFolderDialog)
    }

    fun onSearchShow() {
        // Folder content stops feeding the list for the whole search, and onSearchClose restarts
        // it.
        contentJob?.cancel()
        updateState(SetSearchMode(true, this))
    }

    fun onSearchClose() {
        // A pending search is cancelled before the mode is switched off and content is loaded
        // again.
        searchJob?.cancel()
        updateState(SetSearchMode(false, this))
        loadContent()
    }

    /** Each new query cancels the pending one, so only the last one (after its pause) searches. */
    fun onSearchQueryChanged(query: String) {
        // Queries that arrive outside search mode are ignored.
        if (!viewState.value.inSearchMode) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch { searchItemsSteps(query) }
    }

    fun onDeleteItemsClick() = sendAction(ViewAction.ShowDeleteDialog)

    fun onItemsDeletionConfirmed() {
        viewModelScope.launch {
            onItemsDeletionConfirmed(this@MainScreenViewModel)
            // Selection ends only after the deletion steps finish, since both run in order in one
            // coroutine.
            setSelectionMode(false)
        }
    }

    fun onMoveItemsClick() {
        viewModelScope.launch { onMoveButtonClick(this@MainScreenViewModel) }
    }

    /** Shares the selection: images as they are, batches drawn page by page by the screen. */
    fun onMultiDrawClick() {
        updateState(StartSharing)
        val uris = mutableListOf<Uri>()
        val batches = mutableListOf<BatchContent>()
        // Items are collected in list order: images add their uri, batches add their content, and
        // a selected folder adds both through collectContents.
        viewState.value.selectedItems.forEach { item ->
            when (item) {
                is ContentItem.FolderItem -> item.collectContents().let { (images, contents) ->
                    uris += images
                    batches += contents
                }
                is ContentItem.BatchItem -> batches += item.batchContent
                is ContentItem.ImageItem -> uris += item.uri
            }
        }
        // Two selected images and one batch give an action with two uris and one batch content.
        sendAction(ViewAction.DrawImagesForShare(batches, uris))
    }

    /**
     * Saving runs on ioDispatcher, and only the uri of each saved result is returned, in the order
     * save gives them.
     */
    suspend fun createTempImages(images: List<Pair<String, Bitmap>>): List<Uri> =
        withContext(ioDispatcher) { createTempImagesUseCase.save(images) }.map { it.uri }

    fun onFabClick() {
        viewModelScope.launch { onFabClick(this@MainScreenViewModel) }
    }

    fun onSettingsClick() = sendAction(ViewAction.ShowPermissionDialog)

    /** The count-with-us sheet's button on the main screen starts counting. */
    fun onCountWithUsDialogPositiveResult() = startTakePictureFlow()

    fun navigateBackFromSelection() = onBackPressed()

    fun onBackPressed() {
        val state = viewState.value
        // Back unwinds one layer per press, in this priority: selection, then search, then the
        // open folder, and only at the idle root does it leave the screen. For example, while
        // selecting inside a folder, one press just ends selection.
        when {
            state.isSelectionActive -> setSelectionMode(false)
            state.inSearchMode -> sendAction(ViewAction.CloseSearch)
            state.currentFolder != null -> viewModelScope.launch { exitFolder(this@MainScreenViewModel) }
            else -> sendAction(ViewAction.NavigateBack)
        }
    }

    /**
     * The state is immutable, so every change is a copy, and the properties below are recomputed
     * from the stored fields on each read.
     */
    data class ViewState(
        val items: List<ContentItemState> = emptyList(),
        val sortMode: SortMode = SortMode.DATE,
        val viewMode: ViewMode = ViewMode.GRID,
        val currentFolder: ContentItem.FolderItem? = null,
        val inSearchMode: Boolean = false,
        val isSelectionActive: Boolean = false,
        val fabTooltipVisible: Boolean? = null,
        val inProgress: Boolean = false,
        val sharingInProgress: Boolean = false,
        val isScreenLeft: Boolean = false,
    ) : mvi.ViewState {
        /**
         * The list is refiltered on each read, in list order, and selectedUris, selectedCount and
         * hasSelectedItems each call it again.
         */
        val selectedItems: List<ContentItem> get() = items.filter { it.selected }.map { it.item }
        val selectedUris: List<Uri> get() = selectedItems.map { it.uri }
        val selectedCount: Int get() = selectedItems.size
        val hasCurrentFolder: Boolean get() = currentFolder != null
        val isInFolder: Boolean get() = hasCurrentFolder
        @get:DrawableRes val viewModeIconRes: Int get() = viewMode.iconRes

        /** The rename item shows inside a folder, outside selection and search. */
        val showRenameItem: Boolean get() = isInFolder && !isSelectionActive && !inSearchMode
        /** The settings item, the FAB and its tooltip show outside selection. */
        val showFabButton: Boolean get() = !isSelectionActive
        val inSelectableMode: Boolean get() = isSelectionActive
        /**
         * The back arrow shows while there is a layer to leave: a selection or an open folder.
         */
        val showToolbarBack: Boolean get() = isSelectionActive || isInFolder
        /**
         * fabTooltipVisible stays null until it is set; only an explicit true shows the tooltip,
         * and never while selecting.
         */
        val isTooltipShown: Boolean get() = fabTooltipVisible == true && showFabButton
        val hasSelectedItems: Boolean get() = selectedItems.isNotEmpty()
        val showMoveButton: Boolean get() = !inSearchMode
        val canMove: Boolean get() = hasSelectedItems
        /**
         * For example, two selected items while a share is running give false.
         */
        val canShare: Boolean get() = hasSelectedItems && !sharingInProgress
        /** The app bar's buttons work outside selection. */
        val appBarEnabled: Boolean get() = !isSelectionActive
        /**
         * Sorting, the view toggle and the selection button all hide during search, like the move
         * button.
         */
        val showSortButton: Boolean get() = !inSearchMode
        val showViewToggle: Boolean get() = !inSearchMode
        /** Folders are made at the root only. */
        val showAddButton: Boolean get() = !isInFolder && !inSearchMode
        val showSelectionModeButton: Boolean get() = !inSearchMode
        /**
         * An empty list counts only once loading is over; an empty list with inProgress true gives
         * false.
         */
        val isEmptySearchResult: Boolean get() = items.isEmpty() && !inProgress
        val isEnabled: Boolean get() = !inProgress && !sharingInProgress
    }

    sealed class ViewAction : mvi.ViewAction {
        object CloseSearch : ViewAction()
        /**
         * urisForShare is the very list that onMultiDrawClick filled, passed on without a copy.
         */
        data class DrawImagesForShare(val batchContentList: List<BatchContent>, val urisForShare: MutableList<Uri>) : ViewAction()
        object OpenCamera : ViewAction()
        object ShowPermissionDialog : ViewAction()
        object ShowSurveyDialog : ViewAction()
        object ShowNewFeatureDialog : ViewAction()
        object ShowAppUpdate : ViewAction()
        object ShowRenameFolderDialog : ViewAction()
        object ShowNoMediaDialog : ViewAction()
        data class NavigateToBatch(val batch: ContentItem.BatchItem) : ViewAction()
        data class NavigateToImage(val image: ContentItem.ImageItem) : ViewAction()
        object NavigateBack : ViewAction()
        object ShowDeleteDialog : ViewAction()
        data class ShowMoveDialog(val urisToMove: List<Uri>) : ViewAction()
        object ShowShareDialog : ViewAction()
        data class ShowSortModeDialog(val sortMode: SortMode) : ViewAction()
    }
}
