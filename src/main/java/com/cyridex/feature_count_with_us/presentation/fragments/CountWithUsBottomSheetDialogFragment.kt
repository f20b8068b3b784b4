/*
 * Shows a bottom sheet holding a swipeable pager with tab dots, filled from the view model's view
 * state, and hands a result back to the caller when the view model emits a positive close.
 * onViewCreated sets up the pager, the button and two collectors that run only while the view is
 * at least STARTED, then reports entry with the navigation source. The view model's dialogPending
 * flag is set when the view is destroyed and cleared by the next tab selection, so that selection
 * is not tracked as a swipe.
 */
package com.cyridex.feature_count_with_us.presentation.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.screen.args.SlideTransformListener
import app.ui.handlers.CountItemAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_count_with_us.databinding.FeatureCountWithUsDialogBinding
import com.cyridex.feature_count_with_us.presentation.viewmodels.CountWithUsViewModel
import com.cyridex.lib_base.BaseBottomSheetDialogFragment
import com.cyridex.lib_ui_core.utils.addOnTabSelectedListener
import com.countthis.count.things.counting.template.counter.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import decoration.MarginItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountWithUsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it is usable only between onCreateView and
     * onDestroyView.
     */
    private val binding: FeatureCountWithUsDialogBinding by viewBinding(FeatureCountWithUsDialogBinding::bind)
    private val viewModel by viewModel<CountWithUsViewModel>()
    private val navArgs: CountWithUsArgs by navArgs()
    private val pagerAdapter by inject<CountItemAdapter>()

    /**
     * Kept so onDestroyView can detach it; null until setupViewPager runs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FeatureCountWithUsDialogBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set here so the tab selection fired when a recreated view attaches a new mediator is
        // skipped by the listener in setupViewPager.
        viewModel.dialogPending = true
        // The injected adapter is held by the fragment, which outlives the view, so the pager is
        // unhooked from it here.
        binding.vpViewPager.adapter = null
        tabLayoutMediator?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewPager()
        initBtn()
        observeViewState()
        observeActionFlow()

        // Runs on every view creation, including recreation after configuration changes.
        viewModel.onEnteredScreen(navArgs.source)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        with(dialog as BottomSheetDialog) {
            // Opens fully expanded rather than at the sheet's peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Called for back press or outside tap, not for dismiss() in observeActionFlow, so only those
     * paths track a close.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.analytics.trackWhatsNewClose()
    }

    private fun setupViewPager() {
        with(binding.vpViewPager) {
            val offsetPx = resources.getDimensionPixelSize(R.dimen.dimen_margin_8)
            val pageMarginPx = resources.getDimensionPixelSize(R.dimen.dimen_margin_16)
            // The transformer's distance is the offset plus the page margin, for example 8 px + 16
            // px = 24 px if the dimensions resolve to those values.
            val pageTransformer = SlideTransformListener(offsetPx + pageMarginPx)

            // Keeps one neighbouring page on each side laid out, so the transformer has adjacent
            // pages to shift.
            offscreenPageLimit = 1
            setPageTransformer(pageTransformer)

            val itemDecoration = MarginItemDecoration(pageMarginPx)
            addItemDecoration(itemDecoration)

            adapter = pagerAdapter

            // The empty configuration callback leaves tabs without text, so they only mark
            // position.
            val mediator = TabLayoutMediator(binding.tabLayout, this) { _, _ -> }
            mediator.attach()
            tabLayoutMediator = mediator

            binding.tabLayout.addOnTabSelectedListener {
                // The first selection after the view is recreated is not a user swipe
                if (this@CountWithUsBottomSheetDialogFragment.viewModel.dialogPending)
                    this@CountWithUsBottomSheetDialogFragment.viewModel.dialogPending = false
                else this@CountWithUsBottomSheetDialogFragment.viewModel.analytics.trackWhatsNewSwipe()
            }
        }
    }

    private fun initBtn() {
        binding.btnUnderstand.setOnClickListener {
            viewModel.onUnderstoodClicked()
        }
    }

    private fun observeViewState() {
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                pagerAdapter.submitList(state.items)
                binding.btnUnderstand.setText(state.buttonCaption)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeActionFlow() {
        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewEvent ->
                when (viewEvent) {
                    is CountWithUsViewModel.ViewEvent.ClosePositive -> {
                        // The sheet is dismissed first, then the result is posted under the same
                        // string used as both request key and bundle key, carrying the event's
                        // source.
                        dismiss()
                        setFragmentResult(
                            requestKey = "CountWithUsBottomSheetDialogFragment",
                            result = bundleOf(Pair("CountWithUsBottomSheetDialogFragment", viewEvent.source)),
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
