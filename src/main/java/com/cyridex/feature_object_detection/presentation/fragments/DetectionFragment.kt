/*
 * Runs the image-counting screen. It sets up a pager of detection images that the user cannot
 * swipe, a horizontal strip of thumbnails, a toolbar with plus, minus and undo actions, and a
 * special-offer banner, and it forwards user actions to DetectionViewModel. onViewCreated attaches
 * adapters, listeners, flow collectors and fragment-result listeners before calling loadImages.
 * provideImageParams hands image parameters to the view model. If the pager is not yet on the
 * requested page, it first scrolls there. Both system and toolbar back presses go through
 * navigateBack.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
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
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetectionFragment : BaseFragment(R.layout.feature_object_detection_fragment_detection) {
    val viewModel: DetectionViewModel by viewModel()
    val binding by viewBinding(FeatureObjectDetectionFragmentDetectionBinding::bind)
    /**
     * A getter, so the arguments are parsed again on every access; requireArguments throws if the
     * fragment was created without arguments.
     */
    val navArgs: DetectionArgs get() = DetectionArgs.fromBundle(requireArguments())
    val injectedLazy = lazy(KoinInjectLambda(this))

    /**
     * Enabled from the start, so while the fragment is at least started it takes every system back
     * press and routes it through navigateBack.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment, not the view, as lifecycle owner, so the callback survives
        // view recreation and is removed only when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        with(binding) {
            // The adapters are detached before the view goes away because they hold the
            // view-lifecycle scope and view model callbacks.
            imagesViewPager.adapter = null
            imagesRecyclerView.adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        with(binding) {
            // On each resume while the banner is still showing, the view model is told with false.
            if (specialOfferView.isVisible) {
                viewModel.onSpecialOfferAction(false)
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setupWithNavController(findNavController())
            // Must follow setupWithNavController, which installs its own navigation click handler;
            // this call replaces it so toolbar up also goes through navigateBack.
            toolbar.setNavigationOnClickListener { navigateBack() }
            toolbar.setOnMenuItemClickListener { menuItem ->
                return@setOnMenuItemClickListener when (menuItem.itemId) {
                    // Each counter action targets the image currently shown by the pager and
                    // returns true as handled; unknown menu ids return false.
                    R.id.menu_plus -> true.also { viewModel.increment(imagesViewPager.currentItem) }
                    R.id.menu_minus -> true.also { viewModel.decrement(imagesViewPager.currentItem) }
                    R.id.menu_undo -> true.also { viewModel.undo(imagesViewPager.currentItem) }

                    else -> false
                }
            }
        }
        initSpecialOffer()
        initImagesViewPager()
        initImagesRecyclerView()
        bindListeners()

        binding.imagesViewPager.registerOnPageChangeCallback(DetectionPageChangeCallback(this))

        observeViewModel()

        setResultFragmentListener()

        // Called last so the state and action collectors and the result listeners are already in
        // place when loading starts.
        viewModel.loadImages()
    }

    fun provideImageParams(page: Int) {
        with(binding.imagesViewPager) {
            // Deferred with post so the pager has laid out and currentItem reflects any pending
            // page change.
            post {
                val imagesAdapter = adapter as DetectionImagesAdapter
                val targetIndex = page

                // Example: for page 2 while currentItem is 0, the else branch registers a one-page
                // callback and smooth-scrolls to 2.
                if (currentItem == targetIndex) {

                    viewLifecycleOwner.lifecycleScope.launch {
                        // Every non-null emission is forwarded and nulls are skipped; collection
                        // lasts until the view's lifecycle scope is cancelled.
                        imagesAdapter.imageParametersFlow(targetIndex).collect { imageParams ->
                            imageParams?.let { viewModel.updateImageParameters(it) }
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
                    // The callback is registered before scrolling so it sees the page changes this
                    // scroll produces.
                    setCurrentItem(targetIndex, true)
                }
            }
        }
    }

    private fun initSpecialOffer() {
        binding.specialOfferView.run {
            // Dismissing and finishing the banner get the same handling.
            onDismissed = SpecialOfferEnabledListener(this@DetectionFragment)
            onFinished = SpecialOfferEnabledListener(this@DetectionFragment)
            setOnClickListener { viewModel.onSpecialOfferClicked() }
        }
    }

    private fun initImagesViewPager() {
        binding.imagesViewPager.run {
            // With swiping off, pages change only through setCurrentItem calls such as the one in
            // provideImageParams.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = DetectionImagesAdapter(
                viewLifecycleOwner.lifecycleScope,
                onImageScaled = viewModel::onImageScaled,
                onTemplateCreated = viewModel::onTemplateCreated,
                onTemplateChanged = viewModel::onTemplateChanged,
                onBoxSelected = viewModel::onBoxSelected,
                onMove = viewModel::onMove,
                onStopMove = viewModel::onStopMove,
                onAddClicked = viewModel::onAddClicked,
            )
        }
    }

    private fun initImagesRecyclerView() {
        binding.imagesRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The remove callback uses only the position and ignores its second argument.
            adapter = ThumbnailAdapter({ position, _ -> viewModel.onRemoveImage(position) }, viewModel::onSelectImage)
        }
    }

    private fun bindListeners() {
        with(binding) {
            buttonCount.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    val adapter = imagesViewPager.adapter as DetectionImagesAdapter
                    // Collects parameters for the page shown at tap time, in a coroutine bound to
                    // the view lifecycle.
                    collectImageParams(adapter, imagesViewPager.currentItem, this@DetectionFragment)
                }
            }
            buttonDone.setOnClickListener {
                viewModel.onDoneClick()
            }
        }
    }

    private fun observeViewModel() {
        // Separate coroutines, so neither observer waits for the other to return.
        viewLifecycleOwner.lifecycleScope.launch { observeViewModelState() }
        viewLifecycleOwner.lifecycleScope.launch { observeViewModelActions() }
    }

    private fun setResultFragmentListener() {
        // Each key must equal the request key that the dialog or screen sets its result under, or
        // the listener never fires.
        setFragmentResultListener("RemoveSelectedBoxDialog", RemoveSelectedBoxResultListener(this))
        setFragmentResultListener("BaseSubscriptionFragment", SubscriptionResultListener(this))
        setFragmentResultListener("OPEN_SUBSCRIPTION_SCREEN_KEY", OpenSubscriptionScreenListener(this))
        setFragmentResultListener("RemoveImagesMultiCountDialog", RemoveImagesMultiCountResultListener(this))
    }


    private fun navigateBack() {
        with(navArgs.category) {
            // For these categories a back press opens a confirmation dialog instead of leaving;
            // otherwise it navigates up.
            if (isForYOLO()) {
                try {
                    findNavController().navigate(R.id.openRemoveImagesMultiCountDialog, Bundle(), null)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            } else findNavController().navigateUp()
        }
    }
}
