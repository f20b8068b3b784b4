/*
 * Holds the detection screen's state and turns user events into reducer updates and one-off view
 * actions for the fragment. Each image item keeps a stack of detection snapshots. The bottom entry
 * is empty and marks the image as uncounted, a count pushes its result on top, and corrections
 * build on that. A count starts in onImageParamsChanged, passes the free-count check and runs the
 * template or category use case. In multi-count mode it then asks the fragment for the next
 * uncounted image through ImageSelected until none are left. A finished count advances the count
 * limit and is followed by the dataset request or a rate prompt, while dialog and paywall answers
 * come back through the on…Result, on…Confirmed and on…Shown methods.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.analytics.event.AnalyticsEvent
import app.detection.DetectionImageDetections
import app.detection.DetectionImageItem
import app.detection.copy
import app.detection.ui.DetectionArgs
import app.main.callbacks.BitmapUriSaver
import callbacks.BooleanAction
import callbacks.BooleanCondition
import callbacks.BooleanProvider
import callbacks.ListTransformer
import callbacks.VoidAction
import callbacks.VoidCallback
import callbacks.VoidListener
import app.callbacks2.PermissionChecker
import countrepository.CountLimitRepository
import kotlinx.coroutines.runBlocking
import ratedomain.CameraController as RateFrequencyCondition
import ratedomain.ImageCache as PlatformRateCondition
import subscription.GetInAppSubscriptionScreenUseCase
import usecases.CheckDatasetCollectionAllowedUseCase as BitmapConverter
import usecases.CheckShowDatasetCollectionPermissionRequestUseCase
import usecases.SaveLogsUseCase
import specialoffer.SpecialOfferInteractor
import specialofferanalytics.OverlayRenderer
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.lib_base.BaseViewModel
import com.cyridex.lib_count_detection_view.DetectionView
import com.cyridex.lib_count_detection_view.model.DetectionBox
import com.cyridex.lib_data_core.data.network.exception.HttpException
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.lib_detection_core.domain.models.Category
import domain.TemplateRect
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DetectionParameters
import model.DetectionResult
import usecases.FileStorage
import usecases.ImageLoader
import usecases.ImageProcessor

/**
 * The detection screen: the images to count, their history of detections and corrections, and the
 * counting itself (YOLO for a category, CE with a template for OTHER).
 */
class DetectionViewModel(
    savedStateHandle: SavedStateHandle,
    val analyticsLogger: AnalyticsLogger,
    val listTransformer: ListTransformer,
    val bitmapUriSaver: BitmapUriSaver,
    private val networkYoloDetectionUseCase: ImageLoader,
    private val networkCeDetectionUseCase: ImageProcessor,
    private val templateNetworkCeDetectionUseCase: FileStorage,
    val bitmapConverter: BitmapConverter,
    val modelLoader: SaveLogsUseCase,
    val permissionChecker: PermissionChecker,
    private val totalCounts: CountLimitRepository,
    private val inAppSubscriptionScreen: GetInAppSubscriptionScreenUseCase,
    private val platformRateCondition: PlatformRateCondition,
    private val rateFrequencyCondition: RateFrequencyCondition,
    private val tooltips: CorrectionTooltips,
    val specialOfferChecker: SpecialOfferInteractor,
    val specialOfferAnalytics: OverlayRenderer,
    private val showDatasetPermissionRequest: CheckShowDatasetCollectionPermissionRequestUseCase,
) : BaseViewModel<DetectionViewModel.DetectionViewState, DetectionViewModel.ViewAction>() {

    /**
     * Read once from the saved state at construction; the image URIs, category and multi-count
     * flag feed the initial state and every counting call.
     */
    val args = DetectionArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Guards loadImages so its reset runs at most once per view-model instance, however often it
     * is called.
     */
    private var loaded = false
    /**
     * Set when a count passes the limit check, and subtracted in onDetected to get detectionTime.
     * Multi-count images after the first do not reset it, so their times run from the start of the
     * whole multi-count.
     */
    private var countStartedAt = 0L

    /**
     * One item per URI, each with a history stack seeded with a single empty snapshot. That bottom
     * entry has no boxes, which is how later code finds uncounted images and why undo stops above
     * it.
     */
    override fun createInitialState() = DetectionViewState(
        images = args.imageUris.map { uri ->
            DetectionImageItem(uri, null, 0, Stack<DetectionImageDetections>().apply { push(DetectionImageDetections()) }, null, null, null)
        },
        mode = args.category,
        isMultiCount = args.isMultiCountModeEnabled,
    )

    fun loadImages() {
        if (loaded) return
        loaded = true
        // Only categories not meant for YOLO run the initial state through ViewCreatedReducer;
        // YOLO categories skip this step.
        if (!args.category.isForYOLO()) updateState(ViewCreatedReducer(createInitialState()))
    }

    fun setCurrentPage(index: Int) = updateState(PageSelectedReducer(index))

    /** The shown page's parameters after a Count tap: the count starts (after the count-limit check). */
    fun onImageParamsChanged(parameters: DetectionParameters) {
        viewModelScope.launch {
            // The running state and the parameters are applied before the limit check, so the
            // paywall branch has to end the running state itself, which
            // TryCountNextImageDoneReducer does.
            updateState(CountRunningUpdate)
            updateState(OnCountClickUpdate(parameters))
            // At the free-count limit, unpaid: the in-app paywall instead of the count.
            if (checkPermissionForStartDetection()) {
                updateState(TryCountNextImageDoneReducer(viewState.value.images))
                // false keeps the detection screen on the back stack beneath the paywall.
                return@launch sendAction(ViewAction.ShowSubscriptionScreen(inAppSubscriptionScreen(), Placement.IN_APP, false))
            }
            countStartedAt = SystemClock.elapsedRealtime()
            // Only the selected page is counted here; later multi-count pages arrive through
            // ImageSelected and updateImageParameters.
            count(viewState.value.selectedIndex, parameters)
        }
    }

    /** The parameters of the page the view model asked for (ImageSelected): the next image of a multi-count. */
    fun updateImageParameters(parameters: DetectionParameters) {
        // Neither the limit check nor countStartedAt is repeated: a multi-count is checked once,
        // at its first image.
        viewModelScope.launch { count(viewState.value.selectedIndex, parameters) }
    }

    private suspend fun count(index: Int, parameters: DetectionParameters) {
        // An index that no longer exists ends the call without any update or action.
        val item = viewState.value.images.getOrNull(index) ?: return
        val template = item.template
        // An image with a template rectangle goes to the CE use case with a copy of that
        // rectangle; otherwise the YOLO use case gets the category's detection class name.
        val result = if (template != null) {
            networkCeDetectionUseCase(null, parameters, RectF(template.rect))
        } else {
            networkYoloDetectionUseCase(null, args.category.detectionClassName, parameters)
        }
        // In multi-count mode an HttpException only sends ShowUnsupportedCategory, with no state
        // change. Every other failure, and any failure in single mode, ends the running state and
        // sends ShowError.
        result.fold(
            onSuccess = { onDetected(index, it) },
            onFailure = { error ->
                if (viewState.value.isMultiCount && error is HttpException) {
                    sendAction(ViewAction.ShowUnsupportedCategory)
                } else {
                    updateState(TryCountNextImageDoneReducer(viewState.value.images))
                    sendAction(ViewAction.ShowError(error))
                }
            },
        )
    }

    private suspend fun onDetected(index: Int, result: DetectionResult) {
        // An empty result without an id: the update check found this version no longer served.
        if (result.id == null) return updateState(ProcessDetectionErrorReducer)
        // Boxes go through listTransformer before they are stored, so resultsCount is the size
        // after that transform.
        val boxes = listTransformer.transform(result.boxes)
        val item = viewState.value.images[index]
        // The stack is cloned before pushing, so the previous state's stack object is left as it
        // was. The new top copies the old top with the result boxes and the RESULTS state.
        val history = item.itemHistoryStack.clone() as Stack<DetectionImageDetections>
        history.push(history.peek().copy(detectionBoxes = boxes, detectionState = DetectionView.State.RESULTS))
        val images = viewState.value.images.toMutableList()
        // Example: 12 boxes found on image 1 of 3 give that item resultsCount 12 and a new top
        // snapshot, while items 0 and 2 stay as they were.
        images[index] = item.copy(
            detectionId = result.id,
            resultsCount = boxes.size,
            itemHistoryStack = history,
            detectionTime = SystemClock.elapsedRealtime() - countStartedAt,
        )
        updateState(TryCountNextImageReducer(images))
        // The next uncounted image is the first one whose top snapshot still has null boxes.
        // Example: with A counted and B and C uncounted, counting C first still gives next = 1,
        // which is B.
        val next = images.indexOfFirst { it.itemHistoryStack.peek().detectionBoxes == null }
        // Multi-count continues by asking the fragment to select that page. Single mode, or a
        // multi-count with nothing left, runs the end-of-count steps below exactly once.
        if (viewState.value.isMultiCount && next >= 0) {
            sendAction(ViewAction.ImageSelected(next))
        } else {
            updateState(TryCountNextImageDoneReducer(images))
            updateState(CheckDialogsFirstUpdate)
            // The limit advances once per finished count, however many images it covered.
            totalCounts.incrementCount()
            // Raises the combined correction tooltip until the user has closed it once.
            if (!tooltips.plusMinusShown.invoke()) updateState { it.copy(tooltip = 0) }
            // the dataset request, until the user has answered it; else the rate prompt
            if (showDatasetPermissionRequest()) sendAction(ViewAction.ShowDatasetPermissionRequest) else showRatePrompt()
            // The logged total is the sum of resultsCount over every image, so a multi-count
            // reports all images together.
            analyticsLogger.logFinishCountObjects("success", images.sumOf { it.resultsCount }, args.category.detectionClassName,
                if (args.isMultiCountModeEnabled) "multi" else "single")
        }
    }

    /** After a count: the platform's review when its conditions hold, else the app's rate dialog when due. */
    private fun showRatePrompt() {
        // Only a result of exactly true counts as met. The platform check wins when both hold, and
        // when neither holds the method returns without touching state.
        val action = when {
            platformRateCondition() == true -> ViewAction.ShowPlatformRateDialog
            rateFrequencyCondition() == true -> ViewAction.ShowCustomRateDialog(args.category.detectionClassName)
            else -> return
        }
        // showRateDialog is set only when a prompt is actually sent; onRateDialogShown handles the
        // prompt's end.
        updateState { it.copy(showRateDialog = true) }
        sendAction(action)
    }

    fun onTemplateCreated(x: Float, y: Float, parameters: DetectionParameters?) {
        viewModelScope.launch {
            updateState(TemplateRectStartedUpdate)
            val started = SystemClock.elapsedRealtime()
            // toInt truncates the tap coordinates toward zero before the template search.
            val result = templateNetworkCeDetectionUseCase(null, x.toInt(), y.toInt(), parameters)
            val rect = result.getOrNull()?.rect
            // With no rectangle, or no parameters to map it, the template step ends without a
            // rectangle. An error is shown only when the call itself failed, so a successful call
            // that found nothing stays silent.
            if (rect == null || parameters == null) {
                updateState(TemplateRectSelectedUpdate)
                result.exceptionOrNull()?.let { sendAction(ViewAction.ShowError(it)) }
                return@launch
            }
            // mapRect rewrites rect in place through the parameters' matrix, so the stored
            // TemplateRect is in the coordinates that matrix maps to.
            parameters.matrix.mapRect(rect)
            analyticsLogger.logSampleDetected("success", SystemClock.elapsedRealtime() - started)
            // getOrThrow cannot throw here, because rect is non-null only on success. The elapsed
            // time is taken again after logging, so it can be slightly above the logged value.
            updateState(TemplateRectCreatedUpdate(TemplateRect(rect), result.getOrThrow(), SystemClock.elapsedRealtime() - started))
        }
    }

    fun onTemplateChanged(moved: Boolean, resized: Boolean) {
        // Move and resize are separate events, so a change that does both logs two.
        if (moved) analyticsLogger.analyticsManager.trackEvent(AnalyticsEvent("Sample_move"))
        if (resized) analyticsLogger.analyticsManager.trackEvent(AnalyticsEvent("Sample_resize"))
    }

    fun onImageScaled(index: Int) {
        // Zoom is tracked only while the image is not showing results. An out-of-range index
        // yields null, which also counts as not showing results.
        if (viewState.value.images.getOrNull(index)?.itemHistoryStack?.peek()?.detectionState != DetectionView.State.RESULTS) {
            analyticsLogger.analyticsManager.trackEvent(AnalyticsEvent("Photo_zoom"))
        }
    }

    fun increment(index: Int) {
        updateState(SetAddDetectionStateReducer(index))
        // The add tooltip is raised on every tap until onTooltipClosed(1) sets its flag.
        if (!tooltips.plusShown.invoke()) updateState(CheckPlusTooltipUpdate)
    }

    fun decrement(index: Int) {
        updateState(SetRemoveDetectionStateReducer(index))
        // Same as increment, for removal, with the remove tooltip cleared by onTooltipClosed(2).
        if (!tooltips.minusShown.invoke()) updateState(CheckMinusTooltipUpdate)
    }

    /** Undoes the last correction; the detection itself is not undone. */
    fun undo(index: Int) {
        val history = viewState.value.images.getOrNull(index)?.itemHistoryStack ?: return
        // Example: a stack of [empty, result, corrected] has size 3 and entry 1 has boxes, so undo
        // applies. With only [empty, result], entry 0 has null boxes, so nothing happens.
        if (history.size > 1 && history[history.size - 2].detectionBoxes != null) updateState(UndoClickedReducer(history, index))
    }

    fun onAddClicked(index: Int, box: DetectionBox) {
        viewModelScope.launch { addNewBox(index, box) }
    }

    fun onBoxSelected(index: Int, box: DetectionBox?) {
        // A null box is ignored; removal itself runs in RemoveBoxCoroutine on the view-model
        // scope.
        box ?: return
        viewModelScope.launch { RemoveBoxCoroutine(this@DetectionViewModel, index, box)() }
    }

    fun onMove(index: Int, box: DetectionBox) {
        // index must be a valid page, because the list is indexed directly here.
        val history = viewState.value.images[index].itemHistoryStack
        val boxes = history.peek().detectionBoxes ?: return
        // Only a matching box not yet marked for removal leads to an update, so repeated move
        // events over a marked box change nothing.
        if (boxes.none { it.id == box.id && !it.selectedForRemove }) return
        updateState(SelectBoxForRemoveReducer(index, box, boxes, history))
    }

    fun onStopMove(index: Int) {
        // A page without results has null boxes, which are treated as empty, so no action is sent.
        if (viewState.value.images[index].itemHistoryStack.peek().detectionBoxes.orEmpty().any { it.selectedForRemove }) {
            sendAction(ViewAction.ClearBoxes)
        }
    }

    /** The remove-boxes dialog confirmed for the page [index]: its selected boxes go. */
    fun onResultConfirmed(index: Int) {
        // Removal runs asynchronously for the page that was shown when the dialog answered.
        viewModelScope.launch { removeSelectedBoxes(index) }
    }

    fun onResultRejected(index: Int) = updateState(CancelRemoveSelectedBoxesUpdate(index))

    /** The image the service could not count is removed, and the multi-count goes on with the rest. */
    fun onMultiCountErrorConfirmed() {
        // The selected image is the one removed, and the checks below run on the list after its
        // removal.
        updateState(RemoveMultiCountImageReducer(viewState.value.selectedIndex))
        val images = viewState.value.images
        // Removing the last image sends ShowRemoveLimit and stops here.
        if (images.isEmpty()) return sendAction(ViewAction.ShowRemoveLimit)
        val next = images.indexOfFirst { it.itemHistoryStack.peek().detectionBoxes == null }
        // As in onDetected, the next uncounted image is requested. When all remaining images are
        // counted, counting ends here without the limit increment, dataset request or rate prompt
        // that onDetected runs.
        if (next >= 0) sendAction(ViewAction.ImageSelected(next)) else {
            updateState(TryCountNextImageDoneReducer(images))
            updateState(CheckDialogsFirstUpdate)
        }
    }

    /** A thumbnail's remove icon: the image leaves the multi-count; the last one leaves the screen. */
    fun onRemoveImage(index: Int) {
        updateState(RemoveMultiCountImageReducer(index))
        // Scrolls to whatever selectedIndex the reducer leaves after the removal.
        if (viewState.value.images.isEmpty()) sendAction(ViewAction.ShowRemoveLimit)
        else sendAction(ViewAction.ScrollToImage(viewState.value.selectedIndex))
    }

    fun onDoneClick() {
        viewModelScope.launch { OnDoneClickCoroutine(this@DetectionViewModel)() }
    }

    /** Draws each image with its boxes in [view], saves it under detection_images/ and opens the save screen. */
    suspend fun renderDetectionView(view: DetectionView) {
        val uris = mutableListOf<Uri>()
        val counts = mutableListOf<Int>()
        // Every image is drawn in turn into the same view, and takeSnapshot fills both lists
        // before the final-count action carries them.
        viewState.value.images.forEach { takeSnapshot(it, view, this, uris, counts) }
        sendAction(ViewAction.ShowFinalCountScreen(args.category, uris, counts))
    }

    fun onRateDialogShown() {
        // The rate prompt's end comes here from the custom dialog's result and from both outcomes
        // of the platform flow.
        viewModelScope.launch { RateDialogShownCoroutine(this@DetectionViewModel)() }
    }

    /** The count a purchase unlocked is counted now; without one the special offer may show. */
    fun onSubscriptionResult(success: Boolean) {
        // Dispatched: the result arrives as the screen starts, and a banner it shows must come after
        // the screen has resumed (onResume hides a banner still left showing).
        viewModelScope.launch(Dispatchers.Main) { SubscriptionResultCoroutine(success, this@DetectionViewModel)() }
    }

    /** The special-offer banner went (swiped away or run out, or left on screen when the screen resumes). */
    fun onSpecialOfferAction(isHidden: Boolean) = updateState(if (isHidden) SpecialOfferHideReducer else SpecialOfferResetUpdate)

    /** A tap on the banner opens the special-offer paywall. */
    fun onSpecialOfferClicked() {
        updateState(SpecialOfferClickedReducer)
        // The special-offer paywall also opens with popUpToInclusive false, keeping this screen
        // beneath it.
        sendAction(ViewAction.ShowSubscriptionScreen(SubscriptionScreen.SPECIAL_OFFER, Placement.SPECIAL_OFFER, false))
    }

    /** Dataset collection's consent, as the dataset feature keeps it. */
    fun hasDatasetPermission(): Boolean = runBlocking { bitmapConverter() }

    /** A declined dataset request changes nothing here: Done goes on without the upload. */
    fun onDatasetPermissionDenied() = Unit

    /** "Got it" on a correction tooltip (0 add-or-remove, 1 add, 2 remove): it is not shown again. */
    fun onTooltipClosed(tooltip: Int) {
        // Any value other than 0 or 1 is taken as the remove tooltip.
        when (tooltip) {
            0 -> tooltips.setPlusMinusShown.invoke()
            1 -> tooltips.setPlusShown.invoke()
            else -> tooltips.setMinusShown.invoke()
        }
        updateState(TooltipClosedReducer)
    }

    /** The correction tooltips' shown flags. */
    class CorrectionTooltips(
        val plusMinusShown: BooleanProvider,
        val setPlusMinusShown: VoidCallback,
        val plusShown: BooleanAction,
        val setPlusShown: VoidAction,
        val minusShown: BooleanCondition,
        val setMinusShown: VoidListener,
    )

    fun onSelectImage(index: Int) = sendAction(ViewAction.ScrollToImage(index))

    /**
     * Immutable screen state. The flags below are derived from isDetectionDone, isAnalyzing, mode
     * and isTemplateRectCreated, so they never need setting on their own.
     */
    data class DetectionViewState(
        val images: List<DetectionImageItem> = emptyList(),
        val selectedIndex: Int = 0,
        val mode: Category = Category.OTHER,
        val isMultiCount: Boolean = false,
        val isAnalyzing: Boolean = false,
        val isDetectionDone: Boolean = false,
        val isTemplateRectCreated: Boolean = false,
        val parameters: DetectionParameters? = null,
        val appNeedsUpdate: Boolean = false,
        val showRateDialog: Boolean = false,
        val tooltip: Int? = null,
        val isSpecialOfferVisible: Boolean = false,
    ) : mvi.ViewState {
        val isDetectionEnabled get() = isDetectionDone
        /**
         * Example: before any count in mode OTHER, the button shows only once
         * isTemplateRectCreated is true, while a YOLO category shows it at once. In both cases it
         * hides while analyzing and after the count.
         */
        val isCountButtonVisible get() = !isDetectionDone && !isAnalyzing && (mode.isForYOLO() || isTemplateRectCreated)
        val isDoneButtonVisible get() = isDetectionDone
        val isObjectsCountVisible get() = isDetectionDone
        val isCountSwitcherVisible get() = !isDetectionDone
        /**
         * null means no correction menu until the count is done.
         */
        val toolbarMenu: Int? get() = if (isDetectionDone) R.menu.feature_object_detection_menu_correction else null
    }

    /**
     * One-off events for the fragment, sent through sendAction rather than kept in state; the
     * object cases carry no data.
     */
    sealed class ViewAction : mvi.ViewAction {
        class ShowError(val error: Throwable) : ViewAction()
        object ShowUnsupportedCategory : ViewAction()
        object ClearBoxes : ViewAction()
        object ShowNothing : ViewAction()
        class ShowFinalCountScreen(val mode: Category, val uris: List<Uri>, val counts: List<Int>) : ViewAction()
        /**
         * position indexes images; the fragment answers with that page's parameters through
         * updateImageParameters.
         */
        class ImageSelected(val position: Int) : ViewAction()
        object ResetSelection : ViewAction()
        class ShowCustomRateDialog(val detectionClass: String) : ViewAction()
        object ShowPlatformRateDialog : ViewAction()
        object ShowDatasetPermissionRequest : ViewAction()
        object ShowCountProgress : ViewAction()
        /**
         * popUpToInclusive is read by SubscriptionPopUpTo when the navigation is built.
         */
        class ShowSubscriptionScreen(val screen: SubscriptionScreen, val placement: Placement, val popUpToInclusive: Boolean) : ViewAction()
        object ShowMissingParameters : ViewAction()
        object ShowRemoveLimit : ViewAction()
        class ScrollToImage(val position: Int) : ViewAction()
    }
}
