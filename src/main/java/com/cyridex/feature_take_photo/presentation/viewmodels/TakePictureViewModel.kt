/*
 * Runs a camera screen. It keeps one immutable TakePictureViewState that UI callbacks replace with
 * copies through updateState, and it emits one-shot TakePictureAction values through sendAction
 * for capture requests, dialogs, tutorials, paywalls and closing. At startup it loads the
 * categories, the subscription status and the stored multi-count flag, then keeps watching the
 * subscription flow so multi-count is switched off whenever it reports no subscription. A capture
 * goes from onTakePhotoButtonClicked to sendTakePhotoAction, which sets inProgress and emits
 * TakePhotoAction with a target file, and then to onPictureCaptured or onPhotoError, both of which
 * clear inProgress. Captured or gallery images are either collected in multiCountImageUris or sent
 * at once in ProceedWithImagesEvent, depending on the multi-count flags in the state.
 */
package com.cyridex.feature_take_photo.presentation.viewmodels

import app.analytics.event.AnalyticsEvent
import app.analytics.event.logEvent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import category.CategoryItem
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.feature_take_photo.presentation.models.FlashMode
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.CloseCamera
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ConfirmCloseWithImages
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ConfirmMultiCountExit
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.PermissionDeclined
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.PermissionGranted
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ProceedWithImagesEvent
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ShowMultiCountMaxLimitDialog
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ShowSubscriptionScreen
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.ShowTutorial
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel.TakePictureAction.TakePhotoAction
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_base.BaseViewModel
import com.cyridex.lib_detection_core.domain.models.Category
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.CheckMultiCountModeEnabledUseCase
import usecase.GetMultiCountMaxLimitUseCase
import usecase.SetMultiCountModeEnabledUseCase
import app.analytics.delete.ErrorReporter
import mvi.ViewAction
import mvi.ViewState
import specialoffer.SpecialOfferInteractor
import specialofferanalytics.OverlayRenderer
import subscription.CheckHasSubscriptionUseCase
import subscription.GetMultiCountSubscriptionScreenUseCase
import usecases.CheckFirstTimeShownSelectCategoryUseCase
import usecases.CheckTooltipShownUseCase
import usecases.DeleteCameraImageFilesUseCase
import usecases.GetCameraImageFileUseCase
import usecases.GetCategoriesUseCase
import usecases.RotateImageUseCase
import usecases.SetFirstTimeShownSelectCategoryUseCase
import usecases.SetSelectedCategoryUseCase
import usecases.SetTooltipShownUseCase
import takephotoanalytics.TakePicAnalyticsAdapter
import app.tutorial.usecase.CheckCeTutorialShownUseCase
import app.tutorial.usecase.CheckYoloTutorialShownUseCase

/**
 * Of the injected collaborators only takePicAnalyticsAdapter is public. All the others are reached
 * only through this class's methods.
 */
class TakePictureViewModel(
    savedStateHandle: SavedStateHandle,
    private val getCameraImageFileUseCase: GetCameraImageFileUseCase,
    private val deleteCameraImageFilesUseCase: DeleteCameraImageFilesUseCase,
    private val rotateImageUseCase: RotateImageUseCase,
    val takePicAnalyticsAdapter: TakePicAnalyticsAdapter,
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val setSelectedCategoryUseCase: SetSelectedCategoryUseCase,
    private val checkFirstTimeShownSelectCategoryUseCase: CheckFirstTimeShownSelectCategoryUseCase,
    private val setFirstTimeShownSelectCategoryUseCase: SetFirstTimeShownSelectCategoryUseCase,
    private val checkTooltipShownUseCase: CheckTooltipShownUseCase,
    private val setTooltipShownUseCase: SetTooltipShownUseCase,
    private val checkYoloTutorialShownUseCase: CheckYoloTutorialShownUseCase,
    private val checkCeTutorialShownUseCase: CheckCeTutorialShownUseCase,
    private val specialOfferInteractor: SpecialOfferInteractor,
    private val specialOfferAnalyticsAdapter: OverlayRenderer,
    private val checkMultiCountModeEnabledUseCase: CheckMultiCountModeEnabledUseCase,
    private val setMultiCountModeEnabledUseCase: SetMultiCountModeEnabledUseCase,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
    private val getMultiCountSubscriptionScreenUseCase: GetMultiCountSubscriptionScreenUseCase,
    private val getMultiCountMaxLimitUseCase: GetMultiCountMaxLimitUseCase,
    private val multiCountAnalyticsAdapter: ErrorReporter,
) : BaseViewModel<TakePictureViewModel.TakePictureViewState, TakePictureViewModel.TakePictureAction>() {

    // Two independent coroutines are started here with no fixed order between them, so the
    // one-time snapshot and the subscription collector can both write isMultiCountModeEnabled.
    init {
        viewModelScope.launch {
            val categories = getCategoriesUseCase()
            val selectedCategory = categories.firstOrNull { it.isSelected }
            // The suspending stateIn waits for the flow's first value and returns a StateFlow, so
            // .value is the subscription status at startup. The sharing coroutine it starts keeps
            // running in viewModelScope.
            val hasSubscription =
                checkHasSubscriptionUseCase()
                    .stateIn(viewModelScope).value
            val isMultiCountModeEnabled = checkMultiCountModeEnabledUseCase()
            // Multi-count shows as enabled only when there is a subscription and the stored flag
            // is also on. For example, a stored flag of true without a subscription yields false.
            // The toggle is visible only when a selected category exists and it is not OTHER.
            updateState {
                it.copy(
                    selectedCategory = selectedCategory?.category,
                    isSelectedCategoryButtonVisible = true,
                    categories = categories,
                    isMultiCountModeVisible = selectedCategory != null && selectedCategory.category != Category.OTHER,
                    isMultiCountModeEnabled = hasSubscription && isMultiCountModeEnabled,
                    multiCountMaxLimit = getMultiCountMaxLimitUseCase(),
                )
            }
        }
        // Collects every subscription emission for the life of viewModelScope. Each false value
        // calls disableMultiCountMode, which also clears the stored flag and any collected images.
        viewModelScope.launch {
            checkHasSubscriptionUseCase().collect { isSubscribed ->
                if (!isSubscribed) disableMultiCountMode()
            }
        }
    }

    // inProgress is set before the action is emitted, and onTakePhotoButtonClicked ignores taps
    // while it is true. It is reset only by onPictureCaptured, after its delay, or by
    // onPhotoError.
    private suspend fun sendTakePhotoAction() {
        updateState { it.copy(inProgress = true) }
        val imageFile = getCameraImageFileUseCase()
        val takePhotoAction = TakePhotoAction(imageFile)
        sendAction(takePhotoAction)
    }

    override fun createInitialState() = TakePictureViewState()

    // The analytics event is sent immediately. CloseCamera is emitted only after the camera image
    // files have been deleted, so the screen closes after the cleanup finishes.
    fun closeCameraScreen() {
        val cameraCloseEvent = AnalyticsEvent("Camera_close")
        takePicAnalyticsAdapter.analyticsHandler.trackEvent(cameraCloseEvent)

        viewModelScope.launch {
            deleteCameraImageFilesUseCase.invoke()
            sendAction(CloseCamera)
        }
    }

    // Writes the stored flag and the state flag together, because other methods read one or the
    // other. Turning the mode off also drops every collected image.
    fun disableMultiCountMode() {
        setMultiCountModeEnabledUseCase(false)
        updateState { it.copy(isMultiCountModeEnabled = false, multiCountImageUris = ArrayList()) }
    }

    // True when the category uses a tutorial kind (YOLO or CE) that has not been shown yet. A
    // category matching both predicates qualifies if either tutorial is unshown.
    fun shouldShowCategoryTutorial(category: Category) =
        (category.isForYOLO() && !checkYoloTutorialShownUseCase())
                || (category.isForCE() && !checkCeTutorialShownUseCase())

    // Back closes the category sheet only when a category is already chosen and the sheet is open.
    // Otherwise it goes through the close flow, which may ask for confirmation.
    fun onBackClicked() {
        val currentState = viewState.value
        val canCloseSelectCategorySheet = currentState.selectedCategory != null &&
                currentState.selectCategoryContainerVisible
        if (canCloseSelectCategorySheet) {
            updateState {
                it.copy(selectCategoryContainerVisible = false)
            }
        } else {
            onCloseButtonClicked()
        }

    }

    // Marks the first-time category dialog as done and stores the choice before the state changes,
    // so onPermissionGranted will not reopen the sheet automatically later.
    fun onCategorySelected(category: Category) {
        setFirstTimeShownSelectCategoryUseCase()
        // The same detectionClassName is used as the stored selection key and as the obj_type
        // analytics property.
        val fakeDetectionClassName = category.detectionClassName
        setSelectedCategoryUseCase(fakeDetectionClassName)

        takePicAnalyticsAdapter.analyticsHandler.trackEvent(
            AnalyticsEvent("categories_dialog_choose")
                .also { it.addProperty("obj_type", fakeDetectionClassName) },
        )

        // The tooltip and tutorial side effects run inside the updateState lambda, so they happen
        // whenever that lambda is executed.
        updateState {
            val categories = getCategoriesUseCase()
            val tooltipShown = checkTooltipShownUseCase()
            // On the first selection ever, the tooltip is marked shown and made visible, and no
            // tutorial is offered; onCloseTooltipClicked offers it instead. On later selections
            // tooltipShown is true, so the tutorial can be emitted here.
            if (!tooltipShown) {
                setTooltipShownUseCase()
                logEvent("categories_tooltip_show", takePicAnalyticsAdapter.analyticsHandler)
            }

            if (tooltipShown && shouldShowCategoryTutorial(category)) {
                // OTHER maps to the CE tutorial and every other category maps to YOLO.
                // onCloseTooltipClicked and onTutorialClicked use the same mapping.
                val tutorialType =
                    if (category == Category.OTHER) TutorialType.CE
                    else TutorialType.YOLO
                sendAction(ShowTutorial(tutorialType))
            }

            // Choosing OTHER hides the multi-count toggle but leaves isMultiCountModeEnabled
            // unchanged.
            it.copy(
                selectCategoryContainerVisible = false,
                selectedCategory = category,
                categories = categories,
                // Show tooltip first time only
                isTooltipVisible = !tooltipShown,
                isMultiCountModeVisible = category != Category.OTHER,
            )
        }
    }

    // Reads the stored multi-count flag rather than the state flag. A confirmation is requested
    // only when that flag is on and at least one collected image exists; otherwise the camera
    // closes directly.
    fun onCloseButtonClicked() {
        viewModelScope.launch {
            if (checkMultiCountModeEnabledUseCase() && viewState.value.multiCountImageUris.isNotEmpty()) {
                sendAction(ConfirmCloseWithImages)
            } else {
                closeCameraScreen()
            }
        }
    }

    fun onCloseTooltipClicked() {
        updateState {
            it.copy(
                isTooltipVisible = false,
            )
        }
        takePicAnalyticsAdapter.analyticsHandler.trackEvent(AnalyticsEvent("categories_tooltip_done"))

        // This is the deferred tutorial path: after the first-time tooltip is dismissed, the
        // tutorial for the current category is offered if it has not been seen.
        val category = viewState.value.selectedCategory
        if (category != null && shouldShowCategoryTutorial(category)) {
            val tutorialType = if (category == Category.OTHER) TutorialType.CE else TutorialType.YOLO
            sendAction(ShowTutorial(tutorialType))
        }
    }

    // Cycles through FlashMode by ordinal and wraps after the last entry. For example, with three
    // entries, ordinal 0 goes to 1 and ordinal 2 (the lastIndex) goes back to index 0.
    fun onFlashModeButtonClicked() {
        logEvent("Flash_tap", takePicAnalyticsAdapter.analyticsHandler)
        updateState {
            val flashModes = FlashMode.values()
            val currentFlashMode = it.flashMode
            val newFlashMode = if (currentFlashMode.ordinal < flashModes.lastIndex) {
                flashModes[currentFlashMode.ordinal + 1]
            } else {
                flashModes[0]
            }
            it.copy(flashMode = newFlashMode)
        }
    }

    // The new mode is the inverse of the stored flag, not the state flag, so both are expected to
    // agree.
    fun onMultiCountModeClicked() {
        viewModelScope.launch {
            val currentMultiCountMode = checkMultiCountModeEnabledUseCase()
            val newMultiCountMode = !currentMultiCountMode
            
            // Track analytics event with new state
            val analyticsEvent = AnalyticsEvent("multicount_tap")
                .also { it.addProperty("state", if (newMultiCountMode) "on" else "off") }
            // The "state" property records the requested mode before the subscription check, so
            // "on" is logged even when the paywall is shown instead.
            multiCountAnalyticsAdapter.analytics.trackEvent(analyticsEvent)
            
            if (newMultiCountMode) {
                // Enabling Multi count mode - check subscription
                val hasSubscription = checkHasSubscriptionUseCase().first()
                if (hasSubscription) {
                    setMultiCountModeEnabledUseCase(true)
                    updateState { it.copy(isMultiCountModeEnabled = true) }
                } else {
                    val screen = getMultiCountSubscriptionScreenUseCase()
                    // The placement is SPECIAL_OFFER when that screen is returned, and MULTI_COUNT
                    // otherwise. onSubscriptionResult turns multi-count on only for the
                    // MULTI_COUNT placement.
                    sendAction(TakePictureAction.ShowSubscriptionScreen(screen, if (screen == SubscriptionScreen.SPECIAL_OFFER) com.cyridex.feature_subscription.domain.models.Placement.SPECIAL_OFFER else com.cyridex.feature_subscription.domain.models.Placement.MULTI_COUNT))
                }
            } else {
                // Disabling Multi count mode - show confirmation if there are images
                if (viewState.value.multiCountImageUris.isNotEmpty()) {
                    // Nothing is disabled here. The flag and the images stay as they are until
                    // disableMultiCountMode is called.
                    sendAction(ConfirmMultiCountExit)
                } else {
                    disableMultiCountMode()
                }
            }
        }
    }

    // Logs the start with an empty obj_type when no category is selected, then empties the
    // collected image list.
    fun onMultiCountStartButtonClicked() {
        // Track Multi count start event
        val category = viewState.value.selectedCategory
        val objType = category?.detectionClassName ?: ""
        
        val analyticsEvent = AnalyticsEvent("Start_count_objects")
            .also { 
                it.addProperty("obj_type", objType)
                it.addProperty("mode", "multi")
            }
        takePicAnalyticsAdapter.analyticsHandler.trackEvent(analyticsEvent)
        
        updateState { it.copy(multiCountImageUris = ArrayList()) }
    }

    // Hides the screen content and tells the view that camera permission was refused.
    fun onPermissionDeclined() {
        val cameraEvent = AnalyticsEvent("Camera_dialog_close")
            .also { it.addProperty("result", "fail") }
        takePicAnalyticsAdapter.analyticsHandler.trackEvent(cameraEvent)
        updateState { it.copy(contentInvisible = true) }
        sendAction(PermissionDeclined)
    }

    // The success event is logged only when wasDoNotAskMeAgainTapped is true. The category sheet
    // opens automatically only if the first-time category dialog has never been completed.
    fun onPermissionGranted(wasDoNotAskMeAgainTapped: Boolean) {
        if (wasDoNotAskMeAgainTapped) {
            val cameraEvent = AnalyticsEvent("Camera_dialog_close")
                .also { it.addProperty("result", "success") }
            takePicAnalyticsAdapter.analyticsHandler.trackEvent(cameraEvent)
        }
        val isFirstTimeShown = checkFirstTimeShownSelectCategoryUseCase()
        if (isFirstTimeShown.not()) {
            logEvent("categories_dialog_show", takePicAnalyticsAdapter.analyticsHandler)
        }
        updateState {
            it.copy(
                contentInvisible = false,
                selectCategoryContainerVisible = isFirstTimeShown.not(),
            )
        }
        sendAction(PermissionGranted)
    }

    // Rotation runs on Dispatchers.IO before anything else. When no category is selected, the
    // rotated image is neither stored nor sent, but inProgress is still cleared.
    fun onPictureCaptured(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val rotatedUri = rotateImageUseCase(uri)
            // The state snapshot is taken after rotation, so mode or category changes made during
            // rotation decide where the image goes.
            val viewState = viewState.value
            viewState.selectedCategory?.let { selectedCategory ->
                if (viewState.isMultiCountModeEnabled && viewState.isMultiCountModeVisible) {
                    // An image is collected only when multi-count is both enabled and visible.
                    // With OTHER selected, the image is sent on its own even if the mode is on.
                    updateState {
                        val updatedList = it.multiCountImageUris.toMutableList().apply {
                            add(rotatedUri)
                        }
                        it.copy(multiCountImageUris = updatedList)
                    }
                } else {
                    sendAction(ProceedWithImagesEvent(arrayOf(rotatedUri), selectedCategory))
                }
            }
            // Keeps the shutter blocked for 500 ms after each result before inProgress is cleared.
            delay(500)
            updateState { it.copy(inProgress = false) }
        }
    }

    // processed becomes true only for a non-null uri with a selected category. Every other case,
    // including a cancelled picker that passes null, logs gallery_close.
    fun onPictureLoadedFromGallery(uri: Uri?) {
        var processed = false
        uri?.let {
            val viewState = viewState.value
            val isMultiCount = viewState.isMultiCountModeEnabled
            // The analytics mode looks only at isMultiCountModeEnabled, while routing below also
            // requires isMultiCountModeVisible.
            takePicAnalyticsAdapter.analyticsHandler.trackEvent(
                AnalyticsEvent("gallery_image_loaded")
                    .also { it.addProperty("mode", if (isMultiCount) "multi" else "single") }
            )
            viewState.selectedCategory?.let { selectedCategory ->
                if (viewState.isMultiCountModeEnabled && viewState.isMultiCountModeVisible) {
                    updateState {
                        val updatedList = it.multiCountImageUris.toMutableList().apply {
                            add(uri)
                        }
                        it.copy(multiCountImageUris = updatedList)
                    }
                } else {
                    sendAction(ProceedWithImagesEvent(arrayOf(uri), selectedCategory))
                }
                processed = true
            }
        }
        if (!processed) {
            logEvent(
                "gallery_close",
                takePicAnalyticsAdapter.analyticsHandler,
            )
        }
    }

    // Removes only the first list entry equal to uri. A uri that is not in the list leaves the
    // list unchanged.
    fun onRemoveMultiCountImageClicked(uri: Uri) {
        // Track remove image event
        multiCountAnalyticsAdapter.logDeleteSource("camera")
        updateState {
            val updatedList = it.multiCountImageUris.toMutableList().apply {
                remove(uri)
            }
            it.copy(multiCountImageUris = updatedList)
        }
    }

    // Tapping outside the sheet dismisses it only when a category is chosen, so the first-time
    // selection cannot be skipped this way.
    fun onSelectCategoryBackgroundClicked() {
        if (viewState.value.selectedCategory != null) {
            updateState {
                it.copy(
                    selectCategoryContainerVisible = false,
                )
            }
        }
    }

    // Opening the sheet also hides the tooltip, without the done event that onCloseTooltipClicked
    // sends.
    fun onSelectCategoryClicked() {
        logEvent("categories_dialog_tap", takePicAnalyticsAdapter.analyticsHandler)

        updateState {
            it.copy(
                selectCategoryContainerVisible = true,
                isTooltipVisible = false,
            )
        }
    }

    // Passes the hide reason to the special-offer renderer and removes the notification from the
    // state.
    fun onSpecialOfferHide(isHiddenAnyAction: Boolean) {
        specialOfferAnalyticsAdapter.setHidden(isHiddenAnyAction)
        updateState { it.copy(isShowSpecialOfferNotification = false) }
    }

    // Hides the notification and opens the paywall with the special-offer screen and placement.
    fun onSpecialOfferClicked() {
        logEvent(
            "special_offer_notif_tap",
            specialOfferAnalyticsAdapter.analyticsHandler,
        )
        updateState { it.copy(isShowSpecialOfferNotification = false) }
        sendAction(
            ShowSubscriptionScreen(
                SubscriptionScreen.SPECIAL_OFFER,
                Placement.SPECIAL_OFFER,
            ),
        )
    }

    // A successful purchase enables multi-count only for the MULTI_COUNT placement. After a
    // declined purchase, the special-offer notification is shown, and its show event logged, only
    // if the interactor allows it.
    fun onSubscriptionResult(isSubscribed: Boolean, placement: com.cyridex.feature_subscription.domain.models.Placement) {
        if (isSubscribed) {
            if (placement == com.cyridex.feature_subscription.domain.models.Placement.MULTI_COUNT) {
                setMultiCountModeEnabledUseCase(true)
                updateState { it.copy(isMultiCountModeEnabled = true) }
            }
        } else {
            updateState {
                val isShowSpecialOfferNotification = if (specialOfferInteractor.isShowSpecialOfferNotification()) {
                    logEvent(
                        "special_offer_notif_show",
                        specialOfferAnalyticsAdapter.analyticsHandler,
                    )
                    true
                } else {
                    false
                }
                it.copy(isShowSpecialOfferNotification = isShowSpecialOfferNotification)
            }
        }
    }

    // Taps are ignored while a capture is in progress. For example, with a limit of 5 and 5
    // collected images, is_limit is logged as "true" whatever the mode is.
    fun onTakePhotoButtonClicked() {
        viewModelScope.launch {
            val currentState = viewState.value
            if (!currentState.inProgress) {
                val mode = if (currentState.isMultiCountModeEnabled) "multi" else "single"
                val isLimit = currentState.multiCountImageUris.size >= getMultiCountMaxLimitUseCase()
                val cameraTapEvent = AnalyticsEvent("Camera_tap")
                    .also {
                        it.addProperty("mode", mode)
                        it.addProperty("is_limit", isLimit.toString())
                    }
                takePicAnalyticsAdapter.analyticsHandler.trackEvent(cameraTapEvent)
                // In multi count mode photos are capped by the max limit
                if (currentState.selectedCategory?.isForYOLO() == true && currentState.isMultiCountModeEnabled) {
                    if (currentState.multiCountImageUris.size < getMultiCountMaxLimitUseCase()) {
                        sendTakePhotoAction()
                    } else {
                        sendAction(ShowMultiCountMaxLimitDialog(getMultiCountMaxLimitUseCase()))
                    }
                } else {
                    sendTakePhotoAction()
                }
            }
        }
    }

    // Uses the same cap rule as the shutter. DefaultAction is emitted when gallery picking is
    // allowed.
    fun onGalleryClicked() {
        logEvent("gallery_open", takePicAnalyticsAdapter.analyticsHandler)
        val state = viewState.value
        val limit = getMultiCountMaxLimitUseCase()
        if (state.selectedCategory?.isForYOLO() == true && state.isMultiCountModeEnabled &&
            state.multiCountImageUris.size >= limit
        ) {
            sendAction(ShowMultiCountMaxLimitDialog(limit))
        } else {
            sendAction(TakePictureAction.DefaultAction)
        }
    }

    // Does nothing when no category is selected. Otherwise it uses the OTHER-to-CE and
    // everything-else-to-YOLO mapping.
    fun onTutorialClicked() {
        val category = viewState.value.selectedCategory ?: return
        sendAction(ShowTutorial(if (category == Category.OTHER) TutorialType.CE else TutorialType.YOLO))
    }

    // Mutates the current state object in place without updateState, so no new state is emitted
    // and the value is only seen by later reads of that object.
    fun onZoomChanged(linearZoom: Float) {
        viewState.value.linearZoom = linearZoom
    }

    // Clears inProgress so the shutter accepts taps again after a failed capture.
    fun onPhotoError(exception: Exception) {
        updateState { it.copy(inProgress = false) }
    }

    // Sets the flash mode directly, without the cycling or analytics of onFlashModeButtonClicked.
    fun setFlashMode(mode: FlashMode) {
        updateState { it.copy(flashMode = mode) }
    }

    // contentInvisible starts true and is cleared only when permission is granted. linearZoom is
    // the only mutable field and starts at -1F.
    data class TakePictureViewState(
        val flashMode: FlashMode = FlashMode.AUTO,
        val contentInvisible: Boolean = true,
        val inProgress: Boolean = false,
        val selectCategoryContainerVisible: Boolean = false,
        val selectedCategory: Category? = null,
        val isSelectedCategoryButtonVisible: Boolean = false,
        val categories: List<CategoryItem> = emptyList(),
        val isTooltipVisible: Boolean = false,
        val isShowSpecialOfferNotification: Boolean = false,
        val isMultiCountModeVisible: Boolean = false,
        val isMultiCountModeEnabled: Boolean = false,
        val multiCountImageUris: List<Uri> = ArrayList(),
        val multiCountMaxLimit: Long = 0,
        var linearZoom: Float = -1F,
    ) : ViewState

    // One-shot commands for the view, emitted through sendAction and kept separate from the
    // persistent state.
    sealed class TakePictureAction : ViewAction {

        object DefaultAction : TakePictureAction()

        data class TakePhotoAction(val destinationFile: File) : TakePictureAction()

        /**
         * The uris array holds one image from capture or gallery.
         */
        data class ProceedWithImagesEvent(val uris: Array<Uri>, val category: Category) : TakePictureAction()

        class ShowTutorial(val tutorialType: TutorialType) : TakePictureAction()

        data class ShowSubscriptionScreen(
            val subscriptionScreen: SubscriptionScreen,
            val placement: Placement,
        ) : TakePictureAction()

        object ConfirmMultiCountExit : TakePictureAction()
        object ConfirmCloseWithImages : TakePictureAction()
        /**
         * maxImages carries the Long limit returned by GetMultiCountMaxLimitUseCase.
         */
        data class ShowMultiCountMaxLimitDialog(val maxImages: Long) : TakePictureAction()

        object PermissionDeclined : TakePictureAction()

        object PermissionGranted : TakePictureAction()

        object CloseCamera : TakePictureAction()
    }
}
