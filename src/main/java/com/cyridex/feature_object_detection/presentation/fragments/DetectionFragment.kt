package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.k_2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionFragmentDetectionBinding
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_count_detection_view.DetectionView
import com.countthis.count.things.counting.template.counter.R
import app.detection.ui.DetectionArgs
import app.detection.ui.DetectionPageChangeCallback
import app.detection.ui.ThumbnailAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class DetectionFragment : BaseFragment(R.layout.feature_object_detection_fragment_detection) {
    private val viewModel: DetectionViewModel by stateViewModel(
        state = { args.toBundle() },
    )
    private val binding by viewBinding(FeatureObjectDetectionFragmentDetectionBinding::class.java)
    private val navigationManager: NavigationManager by inject()
    private val args: DetectionArgs by navArgs()

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to the fragment's lifecycle, so system back goes through
        // navigateBack only while this fragment is started.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        with(binding) {
            // Adapters are cleared before super so the binding can still be read; the fragment
            // outlives its view, and the pager and list must not keep holding the old views.
            imagesViewPager.adapter = null
            imagesRecyclerView.adapter = null
        }
        // The binding is released after this call, so every use of it has to happen above.
        super.onDestroyView()
    }

    override fun onResume() {
        with(binding) {
            // Called before super: if the offer view is still visible on resume, the view model is
            // told the offer was not dismissed.
            if (specialOfferView.isVisible) {
                viewModel.updateSpecialOffer(false)
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setupWithNavController(findNavController())
            toolbar.setNavigationOnClickListener { navigateBack() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem.itemId) {
                    R.id.menu_detection_remove_photos -> {
                        viewModel.sendAction(DetectionViewModel.ViewModelAction.ClearImages)
                        true
                    }

                    else -> false
                }
            }
        }
        initSpecialOffer()
        initImagesViewPager()
        initImagesRecyclerView()
        bindListeners()

        // The callback is registered after the adapter is set, so it sees the pager's real pages.
        binding.imagesViewPager.registerOnPageChangeCallback(DetectionPageChangeCallback(this))

        observeViewModel()

        setResultFragmentListener()

        // Images are loaded last, after the observers and result listeners are in place, so the
        // first states and results are not missed.
        viewModel.loadImages()
    }

    private fun provideImageParams(action: DetectionViewModel.ViewModelAction.ImageSelected) {
        with(binding.imagesViewPager) {
            // Posting waits until the pager has laid out and applied the latest list, so itemCount
            // and currentItem match the images just submitted.
            post {
                val imagesAdapter = adapter as DetectionImagesAdapter
                val uri = action.item.uri
                // Items are matched by identity (===), not equality, so only the exact Uri object
                // from the current list matches; when nothing matches, the index becomes -1.
                val targetIndex = (0 until imagesAdapter.itemCount).find { index ->
                    uri === imagesAdapter.getItem(index).uri
                } ?: -1

                // When the pager is already on the target page, no page change event will fire, so
                // the params are collected here directly.
                if (currentItem == targetIndex) {

                    // This collection is tied to the view lifecycle and stops when the view is
                    // destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        imagesAdapter.imageParametersFlow(targetIndex).collect { imageParams ->
                            imageParams?.let { viewModel.applyImageParams(it) }
                        }
                    }

                } else {
                    // Params are provided once the pager has settled on the target page
                    registerOnPageChangeCallback(
                        ImageParamsPageCallback(
                            targetIndex,
                            this,
                            this@DetectionFragment,
                            imagesAdapter
                        )
                    )
                    // Smooth scroll; the callback registered above picks up the params once this
                    // page is reached.
                    setCurrentItem(targetIndex, true)
                }
            }
        }
    }

    private fun initSpecialOffer() {
        binding.specialOfferView.run {
            setOnDismissed { viewModel.updateSpecialOffer(true) }
            setOnFinished { viewModel.finishSpecialOffer(true) }
            setOnClickListener { SubscriptionDialogFragment().show(childFragmentManager, null) }
        }
    }

    private fun initImagesViewPager() {
        binding.imagesViewPager.run {
            // Swiping is off, so pages change only from code, through thumbnail taps and image
            // selection.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = DetectionImagesAdapter(
                viewLifecycleOwner.lifecycleScope,
                onImageLongPress = { position ->
                    val result = viewModel.viewState.value.images[position].results.lastOrNull()
                    if (result?.state != DetectionView.State.RESULTS) {
                        // The zoom event is tracked only when the last result on that page is not
                        // in the RESULTS state, including when the page has no results.
                        k_2.k("Photo_zoom", viewModel.analytics.tracker)
                    }
                },
                onMove = { translationX, translationY, imageParams ->
                    viewModel.onMove(translationX, translationY, imageParams)
                },
                onSampleMovedOrResized = { isMoved, isResized ->
                    if (isMoved) k_2.k("Sample_move", viewModel.analytics.tracker)
                    if (isResized) k_2.k("Sample_resize", viewModel.analytics.tracker)
                },
                onBoxSelected = { imageIndex, box ->
                    viewModel.onBoxSelected(imageIndex, box)
                },
                onBoxUpdated = { imageIndex, box ->
                    viewModel.onBoxUpdated(imageIndex, box)
                },
                onPageScrolled = { pageIndex ->
                    val viewState = viewModel.viewState.value
                    val imageItem = viewState.images[pageIndex]
                    imageItem.results.peek().boxes?.let { boxes ->
                        val selectedBoxesCount = boxes.count { it.selectedForRemove }
                        // Moving to another page drops any boxes still marked for removal, so a
                        // selection never carries across images.
                        if (selectedBoxesCount > 0) {
                            viewModel.sendAction(DetectionViewModel.ViewModelAction.ClearBoxes)
                        }
                    }
                },
                onImageParamsSet = { imageParams ->
                    viewModel.applyImageParams(imageParams)
                }
            )
        }
    }

    private fun initImagesRecyclerView() {
        binding.imagesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = ThumbnailAdapter(
                onImageLongPress = { position, pageNumber ->
                    viewModel.run {
                        when (position) {
                            // A long press at position 1 resets the selection; any other position
                            // toggles only that page.
                            1 -> sendAction(DetectionViewModel.ViewModelAction.ResetSelection)
                            else -> toggleImageSelection(pageNumber)

                        }
                    }
                },
                onImageClick = { pageNumber ->
                    viewModel.sendAction(DetectionViewModel.ViewModelAction.SelectImage(pageNumber))
                }
            )
        }
    }

    private fun bindListeners() {
        with(binding) {
            buttonCount.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    val adapter = imagesViewPager.adapter as DetectionImagesAdapter
                    // Counting always reads the params of page 0, whatever page is shown.
                    adapter.imageParametersFlow(0).collect { imageParams ->
                        imageParams?.let { viewModel.applyImageParams(it) }
                    }
                }
            }
            buttonDone.setOnClickListener {
                viewModel.sendAction(DetectionViewModel.ViewModelAction.OnDoneClick)
            }
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                with(binding) {
                    when {
                        state.isLoading -> {
                            imagesViewPager.isGone = true
                            imagesRecyclerView.isGone = true
                            buttonCount.isGone = true
                            buttonDone.isGone = true
                            progressBar.isVisible = true
                        }

                        else -> {
                            progressBar.isGone = true
                            imagesViewPager.isVisible = true
                            imagesRecyclerView.isVisible = true
                            // The buttons shown here are overridden below: buttonDone by the
                            // multi-count flag and buttonCount by the selection and zoom modes.
                            // The later assignments win, so keep this order.
                            buttonCount.isVisible = !state.isResetMode()
                            buttonDone.isVisible = state.isResetMode()

                            buttonDone.run {
                                // Done is enabled only in multi-count mode and only while at least
                                // one image is selected.
                                isEnabled = args.isMultiCountModeEnabled && state.selectionModeImageItems.isNotEmpty()
                                isVisible = args.isMultiCountModeEnabled

                            }

                            specialOfferView.isVisible = state.needShowSpecialOffer

                            val pagerAdapter = imagesViewPager.adapter as DetectionImagesAdapter
                            pagerAdapter.run {
                                // The pager list is submitted first because selectedIndex is read
                                // from the pager adapter in the steps below.
                                submitList(state.images)
                                showLabels = state.showLables
                                categoryAndScore = state.categoryAndScore
                                showCategoryAndScoreIcons()
                                showDefaultControls = state.showDefaultControls
                            }

                            val imagesAdapter = imagesRecyclerView.adapter as ThumbnailAdapter

                            // submitList reports whether the thumbnail list changed. The list
                            // scrolls to the selected page only then, so unchanged states keep the
                            // user's scroll position.
                            imagesAdapter.submitList(state.selectionModeImageItems).also { result ->
                                if (result) {
                                    imagesRecyclerView.scrollToPosition(pagerAdapter.selectedIndex)
                                }
                            }

                            imagesAdapter.selectedPosition = pagerAdapter.selectedIndex

                            imagesAdapter.setCheckboxState(
                                state.isResetMode(),
                                state.isImageSelectionMode()
                            )

                            // An ongoing fling is stopped when the thumbnail list becomes empty.
                            if (state.selectionModeImageItems.isEmpty()
                                && imagesRecyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
                            ) {
                                imagesRecyclerView.stopScroll()
                            }

                            // The first menu item is taken to be the remove-photos action. It
                            // shows only in reset mode and works only while images are selected.
                            toolbar.menu.getItem(0).run {
                                isVisible = state.isResetMode()
                                isEnabled = state.selectionModeImageItems.isNotEmpty()
                            }

                            buttonCount.isGone = state.isImageSelectionMode() || state.isZoomMode
                        }
                    }
                }
            }
        }
        // Actions are collected in their own coroutine because the state collector above never
        // completes and would block it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewActions().collect { action ->
                when (action) {
                    DetectionViewModel.ViewModelAction.ResetSelection -> {
                        binding.run {
                            imagesRecyclerView.adapter
                                ?.apply {
                                    // Rebinding every thumbnail clears the checkbox marks after a
                                    // reset.
                                    imagesRecyclerView.scrollToPosition(imagesViewPager.currentItem)
                                    notifyItemRangeChanged(0, itemCount)
                                }
                        }
                    }

                    is DetectionViewModel.ViewModelAction.ImageSelected -> {
                        provideImageParams(action)
                    }

                    DetectionViewModel.ViewModelAction.RemoveImage -> {
                        binding.imagesRecyclerView.run {
                            adapter?.notifyItemRangeChanged(0, (adapter as ThumbnailAdapter).itemCount)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun setResultFragmentListener() {
        // These keys must match the ones used when the dialogs and screens post their results.
        setFragmentResultListener("RemoveSelectedBoxDialog") { _, _ -> removeBoxDialogResult() }
        setFragmentResultListener("BaseSubscriptionFragment") { _, _ -> subscriptionResult() }
        setFragmentResultListener("OPEN_SUBSCRIPTION_SCREEN_KEY") { _, _ -> openSubscriptionResult() }
        // Confirming in the remove-images dialog leaves this screen.
        setFragmentResultListener("RemoveImagesMultiCountDialog") { _, _ -> removeImagesResult() }
    }

    private fun removeBoxDialogResult() {
        viewModel.onRemoveBoxConfirmation()
    }

    private fun subscriptionResult() {
        viewModel.onSubscriptionResult()
    }

    private fun openSubscriptionResult() {
        // The subscription screen opens through the special offer view's click handler, so both
        // paths show the same dialog.
        binding.imagesViewPager.run { binding.specialOfferView.performClick() }
    }

    private fun removeImagesResult() {
        findNavController().navigateUp()
    }


    private fun navigateBack() {
        with(args.category) {
            // YOLO categories ask for confirmation before leaving, and the dialog result then
            // navigates up. Other categories leave at once.
            if (isForYOLO()) {
                try {
                    // navigate throws IllegalArgumentException when the action is not available
                    // from the current destination, for example after a repeated back press. The
                    // exception is caught so the press is simply ignored.
                    findNavController().navigate(R.id.openRemoveImagesMultiCountDialog, Bundle(), null)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            } else findNavController().navigateUp()
        }
    }
}
