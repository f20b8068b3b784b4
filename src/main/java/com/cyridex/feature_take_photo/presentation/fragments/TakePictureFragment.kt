/*
 * A camera screen that asks for the camera permission and then attaches a CameraX
 * `LifecycleCameraController` to the preview. It forwards button presses, zoom, gallery picks and
 * dialog or paywall fragment results to `TakePictureViewModel`. The view model answers through two
 * flows: one-shot actions collected from CREATED (camera setup, capture, navigation) and a view
 * state collected from STARTED, which `renderState` draws. Flash mode survives recreation through
 * the saved instance state, and zoom is kept in the current view state and applied again once the
 * camera initializes. Images gathered in multi-count mode show in a horizontal list and go, with
 * the selected category, to the category result screen.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.event.logEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.feature_take_photo.presentation.models.FlashMode
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel
import com.cyridex.feature_take_picture.databinding.FeatureTakePictureFragmentTakePictureBinding
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_detection_core.domain.models.Category
import com.cyridex.lib_ui_core.utils.UiUtils
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * Holds no screen state of its own beyond the views; every decision is left to the view model, and
 * this class only turns its actions and state into views, navigation and camera calls.
 */
class TakePictureFragment : BaseFragment(R.layout.feature_take_picture_fragment_take_picture) {
    val binding by viewBinding(FeatureTakePictureFragmentTakePictureBinding::bind)
    val viewModel: TakePictureViewModel by stateViewModel()
    private val args: TakePictureFragmentArgs by navArgs()
    /**
     * Enabled from construction, so the system back press never pops this screen directly; the
     * view model chooses whether to close, confirm or do something else.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClicked()
        }
    }

    /**
     * A grant from the dialog reports `true`, while the already-granted path in `onViewCreated`
     * reports `false`; a refusal goes to `onPermissionDeclined`, which leads to the
     * `PermissionDeclined` action.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) viewModel.onPermissionGranted(true) else viewModel.onPermissionDeclined()
        }

    /**
     * `GetContent` returns a null uri when the picker is cancelled, and that null is passed on
     * unchanged for the view model to handle.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            viewModel.onPictureLoadedFromGallery(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroyView() {
        // Adapters are detached before `super` so the RecyclerViews, which live only as long as
        // the view, stop holding adapters whose lambdas reach the view model and context.
        binding.categoriesRecyclerView.adapter = null
        binding.multiCountRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Only flash mode is written here; `onViewCreated` reads it back under the same key, and every
     * other state field is left to the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Flash mode
        outState.putSerializable(
            "ARG_FLASH_MODE",
            viewModel.viewState.value.flashMode,
        )
    }

    override fun onResume() {
        super.onResume()

        // Show system bars
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, true)
            val windowInsetsController = WindowInsetsControllerCompat(this, this.decorView)

            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        }

        // A special offer still on screen when the fragment resumes is reported hidden with
        // `isHiddenAnyAction = false`, the same value `onFinished` uses below.
        if (binding.specialOfferView.isVisible) {
            viewModel.onSpecialOfferHide(isHiddenAnyAction = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.categoriesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false,
                )
            // Each tapped row goes to the view model; the rows themselves come from
            // `state.categories` through `submitList` in `renderState`.
            adapter = CategoryAdapter(requireContext()) { category: Category ->
                viewModel.onCategorySelected(category)
            }
            addItemDecoration(CategoryDividerDecoration())
        }

        binding.multiCountRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
            // Removing a thumbnail only notifies the view model; the list shrinks when the next
            // state arrives.
            adapter = MultiCountAdapter(onRemoveFile = { uri ->
                viewModel.onRemoveMultiCountImageClicked(uri)
            })
        }

        binding.apply {
            buttonCapture.setOnClickListener { viewModel.onTakePhotoButtonClicked() }
            buttonClose.setOnClickListener { viewModel.onCloseButtonClicked() }
            buttonFlash.setOnClickListener { viewModel.onFlashModeButtonClicked() }
            buttonMultiCountMode.setOnClickListener {
                viewModel.onMultiCountModeClicked()
            }
            buttonGallery.setOnClickListener { viewModel.onGalleryClicked() }
            buttonTutorial.setOnClickListener { viewModel.onTutorialClicked() }
            buttonSelectCategory.setOnClickListener { viewModel.onSelectCategoryClicked() }

            buttonCloseTooltip.setOnClickListener { viewModel.onCloseTooltipClicked() }
            selectCategoryBackground.setOnClickListener { viewModel.onSelectCategoryBackgroundClicked() }

            // Before permission is granted the preview has no controller, so the zoom is only
            // stored. The value is written into the current state object in place, which emits
            // nothing and causes no redraw, and `initializationFuture` later uses it to restore
            // the zoom.
            zoomVerticalSlider.setOnProgressChanged { progress ->
                binding.cameraPreviewView.controller?.cameraControl?.setLinearZoom(progress)

                // Remember the zoom in the view state
                viewModel.viewState.value.linearZoom = progress
            }
        }

        // region Paywall result
        setFragmentResultListener(
            "OPEN_SUBSCRIPTION_SCREEN_KEY",
        ) { _, bundle ->
            val screen = bundle.getSerializable("KEY_SUBSCRIPTION_SCREEN") as SubscriptionScreen
            // Both keys must hold values of these exact types; the screen and placement are then
            // forwarded to the subscription graph.
            val placement = bundle.getSerializable("KEY_PLACEMENT") as Placement

            val navController = findNavController()
            // `navigate` throws `IllegalArgumentException` when the graph id cannot be reached
            // from the current destination; that case is ignored, and the result below is still
            // cleared.
            try {
                navController.navigate(
                    screen.navGraphId,
                    bundleOf(
                        "KEY_ARG_SCREEN_ID" to screen.code,
                        "KEY_ARG_PLACEMENT" to placement,
                    ),
                )
            } catch (ignored: IllegalArgumentException) {
            }

            clearFragmentResult("OPEN_SUBSCRIPTION_SCREEN_KEY")
        }

        setFragmentResultListener(
            requestKey = "BaseSubscriptionFragment",
        ) { key, bundle ->
            // The result comes on start, before onResume reports a shown offer as hidden; posted,
            // it is handled after that, so an offer it shows stays.
            requireView().post {
                // Counts as subscribed only when the value under the request key equals
                // `Activity.RESULT_OK`; the placement must be present in the same bundle.
                viewModel.onSubscriptionResult(
                    isSubscribed = bundle.get(key) == Activity.RESULT_OK,
                    placement = bundle.get("KEY_ARG_PLACEMENT") as Placement,
                )
            }

            clearFragmentResult("BaseSubscriptionFragment")
        }
        // endregion

        // region Dialogs result
        setFragmentResultListener(
            "DisableMultiCountDialog",
        ) { key, bundle ->
            if (bundle.get(key) == Activity.RESULT_OK) {
                // The disable-multi-count dialog's confirmation turns the mode off; any other
                // result leaves it on.
                viewModel.disableMultiCountMode()
            }

            clearFragmentResult("DisableMultiCountDialog")
        }

        setFragmentResultListener(
            "ExitMultiCountDialog",
        ) { key, bundle ->
            if (bundle.get(key) == Activity.RESULT_OK) {
                // Only a confirmed exit dialog closes the camera; otherwise the gathered
                // multi-count images stay.
                viewModel.closeCameraScreen()
            }

            clearFragmentResult("ExitMultiCountDialog")
        }
        // endregion

        // region View Model
        // For collecting view actions
        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach { action ->
                when (action) {
                    is TakePictureViewModel.TakePictureAction.PermissionGranted -> {
                        // A new controller is built for each `PermissionGranted` action and bound
                        // to the view lifecycle, so the camera stops when the view is destroyed
                        // and is built again on the next view.
                        val cameraController = LifecycleCameraController(requireContext())
                        cameraController.bindToLifecycle(viewLifecycleOwner)
                        cameraController.cameraSelector = CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()
                        // Zoom reported by the camera, whether from the slider, a pinch or a
                        // restore, is pushed both to the view model and back onto the slider so
                        // the two agree.
                        cameraController.zoomState.observe(viewLifecycleOwner) { zoomState ->
                            viewModel.onZoomChanged(zoomState.linearZoom)
                            binding.zoomVerticalSlider.setProgress(zoomState.linearZoom)
                        }
                        // Zoom can only be set once the camera is ready, so the stored linear
                        // zoom, for example after recreation, is applied from this callback on the
                        // main thread.
                        cameraController.initializationFuture.addListener(
                            {
                                cameraController.setLinearZoom(viewModel.viewState.value.linearZoom)
                            },
                            ContextCompat.getMainExecutor(requireContext()),
                        )
                        // Set last, after selector, observers and zoom restore are wired, so the
                        // preview only receives a fully configured controller.
                        binding.cameraPreviewView.controller = cameraController
                    }

                    is TakePictureViewModel.TakePictureAction.TakePhotoAction -> {
                        val outputOptions = ImageCapture.OutputFileOptions.Builder(action.destinationFile).build()
                        // With no controller yet the capture call is skipped and neither callback
                        // runs, so the view model gets no result for that press.
                        binding.cameraPreviewView.controller?.takePicture(
                            outputOptions,
                            ContextCompat.getMainExecutor(requireContext()),
                            object : ImageCapture.OnImageSavedCallback {
                                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                    // A capture whose saved uri is null reports nothing; only a
                                    // non-null uri reaches `onPictureCaptured`.
                                    outputFileResults.savedUri?.let(viewModel::onPictureCaptured)
                                }

                                override fun onError(exception: ImageCaptureException) {
                                    viewModel.onPhotoError(exception)
                                }
                            },
                        )
                    }

                    is TakePictureViewModel.TakePictureAction.ShowTutorial -> {
                        findNavController().navigate(
                            TakePictureFragmentDirections.openTutorial(tutorialType = action.tutorialType),
                        )
                    }

                    is TakePictureViewModel.TakePictureAction.PermissionDeclined -> {
                        findNavController().run {
                            try {
                                // A navigation that cannot run from the current destination is
                                // logged and skipped instead of crashing the collector.
                                navigate(
                                    TakePictureFragmentDirections.openPermissionDeclinedFragment(
                                        requiredPermission = Manifest.permission.CAMERA,
                                    ),
                                )
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    is TakePictureViewModel.TakePictureAction.CloseCamera -> {
                        // Popping inclusively removes the whole take-picture graph, not just this
                        // fragment.
                        findNavController().popBackStack(R.id.feature_take_picture_navigation_graph, true)
                    }

                    is TakePictureViewModel.TakePictureAction.DefaultAction -> {
                        // Opens the gallery picker limited to images; the choice comes back
                        // through `galleryLauncher`.
                        galleryLauncher.launch("image/*")
                    }

                    is TakePictureViewModel.TakePictureAction.ProceedWithImagesEvent -> {
                        navigateToCategoryResult(action.uris, action.category)
                    }

                    is TakePictureViewModel.TakePictureAction.ShowSubscriptionScreen -> {
                        val navController = findNavController()
                        try {
                            // Same navigation as the paywall fragment result above, but started by
                            // the view model; an unreachable graph id is ignored.
                            navController.navigate(
                                action.subscriptionScreen.navGraphId,
                                bundleOf(
                                    "KEY_ARG_SCREEN_ID" to action.subscriptionScreen.code,
                                    "KEY_ARG_PLACEMENT" to action.placement,
                                ),
                            )
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }

                    is TakePictureViewModel.TakePictureAction.ConfirmMultiCountExit -> {
                        // The dialog's answer comes back under the `DisableMultiCountDialog`
                        // request key handled above.
                        findNavController().navigate(TakePictureFragmentDirections.openDisableMultiCountDialog())
                    }

                    is TakePictureViewModel.TakePictureAction.ShowMultiCountMaxLimitDialog -> {
                        // The limit is inserted as text, for example `5` gives the string resource
                        // filled with "5".
                        val text = getString(
                            R.string.multicount_dialog_maximum_photos,
                            action.maxImages.toString(),
                        )
                        findNavController().run {
                            try {
                                navigate(TakePictureFragmentDirections.openMultiCountMaxLimitDialog(text = text))
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    is TakePictureViewModel.TakePictureAction.ConfirmCloseWithImages -> {
                        // Answered through the `ExitMultiCountDialog` listener above, which closes
                        // the camera on `RESULT_OK`.
                        findNavController().navigate(TakePictureFragmentDirections.openExitMultiCountDialog())
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // For collecting view state
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                renderState(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // endregion

        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Logged only when the system permission dialog is actually about to show.
            logEvent("Camera_dialog_open", viewModel.takePicAnalyticsAdapter.analyticsHandler)
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            // Posting defers the grant until this method has finished, so the flash mode restored
            // below is already in the view model when the camera setup runs.
            this.view?.post {
                viewModel.onPermissionGranted(false)
            }
        }
        binding.specialOfferView.apply {
            // Dismissing the offer counts as a hide by user action (`true`), while letting it
            // finish counts as not (`false`).
            onDismissed = { viewModel.onSpecialOfferHide(isHiddenAnyAction = true) }
            onFinished = { viewModel.onSpecialOfferHide(isHiddenAnyAction = false) }
            setOnClickListener { viewModel.onSpecialOfferClicked() }
        }

        savedInstanceState?.apply {
            // A missing or differently typed value gives null from the safe cast, and the view
            // model's flash mode is then left as is.
            getSerializable("ARG_FLASH_MODE")
                .let { it as? FlashMode }
                ?.let(viewModel::setFlashMode)
        }
    }

    /**
     * Runs on every state emission while the view is at least STARTED, so every view property set
     * here must follow from `state` alone.
     */
    private fun renderState(state: TakePictureViewModel.TakePictureViewState) {
        binding.buttonFlash.setImageResource(state.flashMode.iconRes)
        // The controller is null until permission is granted, so the flash mode only reaches the
        // camera from the first render after that.
        binding.cameraPreviewView.controller?.imageCaptureFlashMode = state.flashMode.value

        // With content hidden the system bars are forced visible; otherwise `UiUtils` sets the
        // window insets, which can undo what `onResume` did.
        if (state.contentInvisible) {
            activity?.window?.apply {
                WindowCompat.setDecorFitsSystemWindows(this, true)
                WindowInsetsControllerCompat(this, this.decorView).show(WindowInsetsCompat.Type.systemBars())
            }
        } else {
            activity?.window?.let { UiUtils.configureWindowInsets(it) }
        }

        binding.contentGroup.isInvisible = state.contentInvisible
        binding.progressView.isVisible = state.inProgress
        binding.cameraPreviewView.isInvisible = state.inProgress
        // The dimmed background stays visible while either the category list or the tooltip is
        // open.
        binding.selectCategoryBackground.isInvisible = !state.selectCategoryContainerVisible && !state.isTooltipVisible
        binding.categoriesContainer.isInvisible = !state.selectCategoryContainerVisible
        binding.tooltipContainer.isInvisible = !state.isTooltipVisible
        (binding.categoriesRecyclerView.adapter as CategoryAdapter).submitList(state.categories)

        // The category button is shown only outside of the multi count flow
        binding.buttonSelectCategory.isInvisible = !(
            state.multiCountImageUris.isEmpty() &&
                !state.contentInvisible &&
                !state.inProgress &&
                state.isSelectedCategoryButtonVisible
            )
        val category = state.selectedCategory
        // With no category chosen the button shows the "choose type" text and its icon is not
        // changed, so an icon set earlier stays.
        val (caption, icon) = if (category != null) {
            requireContext().getString(category.buttonCaption) to category.icon
        } else {
            requireContext().getString(R.string.categories_tooltip_choose_type) to null
        }
        binding.buttonSelectCategory.text = caption
        if (icon != null) {
            binding.buttonSelectCategory.icon = ContextCompat.getDrawable(requireContext(), icon)
        }

        binding.apply {
            buttonMultiCountMode.isVisible = state.isMultiCountModeVisible
            buttonMultiCountMode.setImageResource(
                if (state.isMultiCountModeEnabled) {
                    R.drawable.ic_multi_count_active
                } else {
                    R.drawable.ic_multi_count_inactive
                },
            )
            // Shown only in multi-count mode with at least one image; the text reads, for example,
            // "2/5" for two images out of a limit of five.
            buttonMultiCountStart.isVisible = state.isMultiCountModeEnabled && state.multiCountImageUris.size > 0
            buttonMultiCountStart.text =
                String.format("${state.multiCountImageUris.size}/${state.multiCountMaxLimit}")
            // The listener is replaced on each render so it captures the latest uris and category.
            // With no category selected the click returns early and neither navigates nor notifies
            // the view model.
            buttonMultiCountStart.setOnClickListener {
                navigateToCategoryResult(state.multiCountImageUris.toTypedArray(), state.selectedCategory ?: return@setOnClickListener)
                viewModel.onMultiCountStartButtonClicked()
            }
        }

        binding.apply {
            // Hidden when empty; the adapter still receives the empty list so old thumbnails are
            // cleared.
            multiCountRecyclerView.isVisible = state.multiCountImageUris.isNotEmpty()
            (multiCountRecyclerView.adapter as MultiCountAdapter).submitList(state.multiCountImageUris)
        }

        // `show` and `hide` are called on every render, not only when the flag changes.
        if (state.isShowSpecialOfferNotification) {
            binding.specialOfferView.show()
        } else {
            binding.specialOfferView.hide()
        }
    }

    /**
     * `batchUri` comes from this screen's navigation arguments, and `isMultiCount` is read from
     * the view state current at call time rather than passed in by the caller.
     */
    fun navigateToCategoryResult(uris: Array<Uri>, category: Category) {
        findNavController().navigate(
            TakePictureFragmentDirections.toCategoryResult(
                batchUri = args.batchUri,
                category = category,
                isMultiCount = viewModel.viewState.value.isMultiCountModeEnabled,
                imageUris = uris,
            )
        )
    }
}
