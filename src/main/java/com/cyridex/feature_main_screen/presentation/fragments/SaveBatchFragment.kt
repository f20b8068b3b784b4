/*
 * Shows a batch's images in a swipeable pager, built from the navigation arguments, and lets the
 * user save, share or rename the batch. All user input goes to SaveBatchViewModel: page selection,
 * save, share and rename clicks, screen creation and each resume. Two flows come back from the
 * view model. The view state fills the toolbar title, the pager list and the position label. The
 * action flow triggers sharing, off-screen drawing, the rename dialog or leaving the screen with a
 * fragment result.
 */
package com.cyridex.feature_main_screen.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentSaveBatchBinding
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel.Action.DrawImagesForShareAction
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel.Action.OpenRenameBatchDialogAction
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel.Action.QuitAction
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel.Action.ShareImagesAction
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import decoration.MarginItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen.args.BatchImageAdapter
import app.screen.args.SlideTransformListener
import com.cyridex.feature_main_screen.presentation.utils.drawBatchContent
import com.cyridex.feature_main_screen.presentation.utils.sharePhotos
import app.screen.args.SaveBatchFragmentArgs

class SaveBatchFragment :
    BaseFragment(R.layout.feature_main_screen_fragment_save_batch) {

    private val binding by viewBinding(FeatureMainScreenFragmentSaveBatchBinding::bind)
    private val viewModel: SaveBatchViewModel by viewModel()
    private val pagerAdapter: BatchImageAdapter by inject()

    private val navArgs: SaveBatchFragmentArgs by navArgs()

    /**
     * Runs on every resume, including the return from the rename dialog or the share sheet, not
     * only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenEntered()
    }

    /**
     * Kept as a field so the same instance registered in setupPager can be unregistered in
     * onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }

    /**
     * The view model gets its initial data first; the pager, bottom bar and toolbar are wired
     * afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModelSubscriptions()
        with(navArgs) {
            val batchUri = batchUri
            // The navigation arguments arrive as arrays. toList copies them into a new list, while
            // asList gives a list view backed by the array.
            val imageUris = imageUris.toList()
            val objectsCounts = objectsCounts.asList()
            viewModel.onScreenCreated(
                batchUri,
                imageUris,
                objectsCounts,
            )
        }

        setupPager()
        setupBottomBar()
        setupTopBar()
    }

    /**
     * Unregistered before super while the binding still refers to this view's pager, so the
     * callback is not left attached to a destroyed view.
     */
    override fun onDestroyView() {
        binding.imagesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private fun setupViewModelSubscriptions() {
        // flowWithLifecycle defaults to STARTED, so rendering pauses while the view is stopped and
        // resumes from the latest state.
        viewModel.viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewState ->
                binding.toolbar.title = viewState.batchName
                pagerAdapter.submitList(viewState.batchImages)
                // With pageNumber 2 and imagesCount 5, the position_x_of_y string is filled as x =
                // 2, y = 5.
                binding.positionTextView.text =
                    getString(R.string.position_x_of_y, viewState.pageNumber, viewState.imagesCount)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { action ->
                when (action) {
                    is ShareImagesAction -> {
                        requireActivity().sharePhotos(action.uris)
                    }

                    is DrawImagesForShareAction -> {
                        // The drawing needs an Activity context, so it happens here. The result
                        // goes back through onDrawnImagesForShare rather than being shared
                        // directly.
                        val batchContent = drawBatchContent(
                            requireActivity(), action.batchContent
                        )
                        viewModel.onDrawnImagesForShare(batchContent)
                    }

                    is QuitAction -> {

                        // navigate throws IllegalArgumentException when the quit action cannot be
                        // reached from the current destination, for example after a repeated tap.
                        // Catching it keeps the action collector running.
                        try {
                            findNavController().navigate(R.id.quit, Bundle())
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }

                        // Scroll the batch screen if it is still on the back stack, otherwise ask to open it
                        if(findNavController().currentBackStack.value.find { it.destination.id == R.id.currentBatchFragment } != null) {
                            // The "POSITION" value tells the receiver which image to scroll to;
                            // only the "OPEN_BATCH_FRAGMENT" result also carries the batch URI.
                            setFragmentResult(
                                "SCROLL_TO_LAST_IMAGE", bundleOf(
                                    "POSITION" to action.position
                                )
                            )
                        } else {
                            setFragmentResult(
                                "OPEN_BATCH_FRAGMENT", bundleOf(
                                    "BATCH_URI" to action.batchUri,
                                    "POSITION" to action.position
                                )
                            )
                        }
                    }

                    // Matched by equality rather than with is, because this action is a single
                    // object.
                    OpenRenameBatchDialogAction -> {
                        try {
                            findNavController().navigate(R.id.openRenameBatchDialog, Bundle())
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }

                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupTopBar() = with(binding) {
        // The listener returns true only for the rename item; other ids return false so they are
        // left for other handlers.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_rename -> {
                    viewModel.onRenameClicked()
                }
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
        toolbar.setupWithNavController(findNavController())
    }

    /**
     * Each page's padding comes from MarginItemDecoration. The transformer shifts pages by margin
     * plus offset, e.g. 8dp + 16dp in pixels, so neighbouring pages peek in.
     */
    private fun setupPager() = with(binding.imagesViewPager) {
        val pageMarginPx = resources.getDimensionPixelSize(R.dimen.dimen_margin_8)
        val horizontalOffset = resources.getDimensionPixelSize(R.dimen.dimen_margin_16)
        val pageTransformer = SlideTransformListener(pageMarginPx + horizontalOffset)

        // One page on each side stays laid out, so the neighbours are ready to show during the
        // slide.
        offscreenPageLimit = 1
        setPageTransformer(pageTransformer)
        val offsetItemDecoration = MarginItemDecoration(horizontalOffset)
        addItemDecoration(offsetItemDecoration)
        registerOnPageChangeCallback(pageChangeCallback)

        adapter = pagerAdapter
    }

    private fun setupBottomBar() = with(binding) {
        // The save button takes the batch URI and mode straight from the navigation arguments, not
        // from the view state.
        bottomBar.saveButton.setOnClickListener { viewModel.onSaveClicked(navArgs.batchUri, navArgs.mode) }
        bottomBar.shareButton.setOnClickListener { viewModel.onShareClicked() }
    }
}
