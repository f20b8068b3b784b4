/*
 * Shows one batch's images in a swipeable pager and passes user input to CurrentBatchViewModel,
 * which drives the screen through two flows. viewState sets the toolbar title, the pager's list
 * and the position label. actionFlow carries one-off actions that the fragment carries out as
 * navigation, sharing, dialogs, scrolling or leaving the screen. Page changes, bottom-bar buttons,
 * the rename menu item and two fragment results all report back to the view model. The view model
 * receives the navigation arguments as its state bundle.
 */
package com.cyridex.feature_main_screen.presentation.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager2.widget.ViewPager2
import app.screen.args.BatchImageAdapter
import app.screen.args.CurrentBatchFragmentArgs
import app.screen.args.OpenTakePictureAction
import app.screen.args.SlideTransformListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentCurrentBatchBinding
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel.Action as CurrentBatchAction
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import decoration.MarginItemDecoration
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import com.cyridex.feature_main_screen.presentation.utils.drawBatchContent as drawImagesForShare
import com.cyridex.feature_main_screen.presentation.utils.sharePhotos
import com.cyridex.lib_ui_core.utils.navigateSafe as safeNavigate

class CurrentBatchFragment : BaseFragment(R.layout.feature_main_screen_fragment_current_batch) {

    private val binding by viewBinding(FeatureMainScreenFragmentCurrentBatchBinding::bind)
    /**
     * The state lambda reads navArgs, which is declared below; this works because both delegates
     * are lazy and are resolved only on first access.
     */
    private val viewModel: CurrentBatchViewModel by stateViewModel(state = { navArgs.toBundle() })

    private val navArgs by navArgs<CurrentBatchFragmentArgs>()

    private val adapter by inject<BatchImageAdapter>()

    /**
     * The callback is kept in a field so that the same instance registered in onViewCreated can be
     * unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = viewModel.onPageSelected(position)
    }

    override fun onDestroyView() {
        // This pairs with the registration near the end of onViewCreated and runs before
        // super.onDestroyView, while the binding still reaches this view's pager.
        binding.imagesViewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view's lifecycle, so it stops when the view is destroyed and
        // never writes to an old binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { viewState ->
                binding.run {
                    toolbar.title = viewState.batchName
                    adapter.submitList(viewState.imageItems)
                    // The call is posted so the page transform is applied again after the pager
                    // has taken the new list, not before.
                    imagesViewPager.post { imagesViewPager.requestTransform() }
                    // pageNumber and imageCount fill the two placeholders, so 2 and 5 give the "2
                    // of 5" form of the label.
                    positionTextView.text = getString(R.string.position_x_of_y, viewState.pageNumber, viewState.imageCount)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect { action ->
                when (action) {
                    is CurrentBatchAction.DismissAction -> this@CurrentBatchFragment.findNavController()
                        .safeNavigate(ActionOnlyNavDirections(R.id.openRenameBatchFragment))
                    is CurrentBatchAction.DrawImagesForShareAction -> {
                        // The drawn URIs go back to the view model instead of being shared here;
                        // sharing runs only when a ShareImagesAction arrives.
                        val uris = drawImagesForShare(requireContext(), action.batchContent)
                        viewModel.onDrawnImagesForShare(uris)
                    }
                    is CurrentBatchAction.ShareImagesAction -> requireContext().sharePhotos(action.uris)
                    is CurrentBatchAction.ClearSelectionAction -> {
                        // The listener is registered before the dialog opens so its result is
                        // caught. Only RESULT_OK stored under the request key confirms deletion;
                        // any other value leaves the images as they are.
                        setFragmentResultListener(DELETE_DIALOG_REQUEST_KEY) { key, bundle ->
                            val result = bundle.get(key)
                            if (result == Activity.RESULT_OK) viewModel.onDeletionConfirmed()
                        }

                        this@CurrentBatchFragment.findNavController()
                            .safeNavigate(ActionOnlyNavDirections(R.id.openDeleteImageFragment))
                    }
                    is CurrentBatchAction.TakePictureAction -> {
                        this@CurrentBatchFragment.findNavController().safeNavigate(OpenTakePictureAction(action.batchUri))
                    }
                    is CurrentBatchAction.ShowErrorAction -> this@CurrentBatchFragment.findNavController()
                        .popBackStack(R.id.currentBatchFragment, true)
                    is CurrentBatchAction.ScrollToPosition -> {
                        // The call is posted so the jump happens after pending layout. Passing
                        // false moves straight to the page with no smooth scroll.
                        binding.imagesViewPager.post {
                            binding.imagesViewPager.setCurrentItem(action.position, false)
                        }
                    }
                }
            }
        }

        binding.imagesViewPager.run {
            val offScreenPx = resources.getDimensionPixelSize(R.dimen.dimen_margin_8)
            val pageMarginPx = resources.getDimensionPixelSize(R.dimen.dimen_margin_16)

            // The transformer gets the sum of both pixel sizes, so 10 px and 20 px would give 30.
            val transformer = SlideTransformListener(offScreenPx + pageMarginPx)

            // One page is kept alive on each side, so the neighbouring pages exist for the
            // transformer and the margin decoration.
            this.setOffscreenPageLimit(1)
            this.setPageTransformer(transformer)
            addItemDecoration(MarginItemDecoration(pageMarginPx))
            this.setAdapter(this@CurrentBatchFragment.adapter)
        }

        binding.bottomBar.run {
            deleteButton.setOnClickListener { viewModel.onDeleteClicked() }
            shareButton.setOnClickListener { viewModel.onShareClicked() }
            addButton.setOnClickListener { viewModel.onAddClicked() }
        }

        binding.toolbar.run {
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.rename -> {
                        viewModel.onRenameClicked()
                        return@setOnMenuItemClickListener true
                    }
                    else -> return@setOnMenuItemClickListener false
                }
            }

            setupWithNavController(this@CurrentBatchFragment.findNavController())
        }

        binding.imagesViewPager.registerOnPageChangeCallback(pageChangeCallback)

        // A result under this key scrolls to the last index; four images give position 3. The
        // listener then removes itself, so later results are ignored until the next onViewCreated
        // registers it again.
        setFragmentResultListener(SCROLL_TO_LAST_IMAGE_REQUEST_KEY) { _, _ ->
            viewModel.sendAction(CurrentBatchAction.ScrollToPosition(viewModel.viewState.value.imageCount - 1))
            clearFragmentResultListener(SCROLL_TO_LAST_IMAGE_REQUEST_KEY)
        }
    }

    private companion object {
        private const val DELETE_DIALOG_REQUEST_KEY = "DeleteImageDialogFragment"
        private const val SCROLL_TO_LAST_IMAGE_REQUEST_KEY = "SCROLL_TO_LAST_IMAGE"
    }
}
