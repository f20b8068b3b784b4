/*
 * Shows a tutorial in a bottom sheet whose pages sit in a ViewPager2 that only the view model
 * moves, since swiping and tab taps are both turned off. Button clicks and tab selections go to
 * TutorialViewModel. The fragment renders its view state (the page list, whether tabs are visible
 * and the button label) and handles its one-off actions by going to the next page or navigating
 * up. Both flows are collected only while the view is at least STARTED. The tutorial type from the
 * navigation arguments picks which page list is shown and is passed to the view model on entry.
 */
package com.cyridex.feature_tutorial.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.tutorial.ui.TutorialAdapter
import app.tutorial.ui.TutorialFragmentArgs
import com.cyridex.feature_tutorial.databinding.FeatureTutorialFragmentBinding
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.feature_tutorial.presentation.viewmodels.TutorialViewModel
import com.cyridex.lib_base.BaseBottomSheetDialogFragment
import com.cyridex.lib_ui_core.utils.UiUtils
import com.cyridex.lib_ui_core.viewpager.ViewPagerCallbackHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class TutorialFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(FeatureTutorialFragmentBinding::bind)
    private val viewModel: TutorialViewModel by viewModel()
    /**
     * Nullable because it is created in onViewCreated and detached again in onDestroyView.
     */
    private var tabMediator: TabLayoutMediator? = null
    private val navArgs by navArgs<TutorialFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FeatureTutorialFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the holder's page change callback on the pager
        ViewPagerCallbackHolder().viewPager = binding.tutorialViewPager
        // Used to disable scrolling in ViewPager.
        binding.tutorialViewPager.isUserInputEnabled = false
        binding.tutorialViewPager.adapter = TutorialAdapter(navArgs.tutorialType)

        // Tabs only mirror the pager position as indicators, so each tab view is made
        // non-clickable to keep users from jumping between pages.
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.tutorialViewPager
        ) { tab, _ -> tab.view.isClickable = false }.apply {
            attach()
        }

        binding.nextButton.setOnClickListener {
            viewModel.onButtonCLicked()
        }

        UiUtils.addOnTabSelectedListener(binding.tabLayout) {
            // A null tab falls back to position 0.
            viewModel.onItemSelected(it?.position ?: 0)
        }

        viewModel.viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->
                val list = when (navArgs.tutorialType) {
                    TutorialType.CE -> {
                        viewState.screens
                    }

                    else -> {
                        viewState.yoloScreens
                    }
                }
                // The indicator row is hidden when the list has one page or none.
                binding.tabLayout.isVisible = list.size > 1
                (binding.tutorialViewPager.adapter as TutorialAdapter).submitList(list)
                binding.nextButton.setText(viewState.buttonTextResId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when (action) {
                    TutorialViewModel.TutorialViewAction.NextStepAction -> {
                        // Moves one page forward with smooth scrolling. The mediator then selects
                        // the matching tab, so the tab listener above reports the new position to
                        // the view model.
                        binding.tutorialViewPager.setCurrentItem(
                            binding.tutorialViewPager.currentItem + 1,
                            true
                        )
                    }

                    TutorialViewModel.TutorialViewAction.FinishAction -> {
                        findNavController().navigateUp()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Tells the view model which tutorial is open. Its state is rendered once the view reaches
        // STARTED.
        viewModel.onScreenEntered(navArgs.tutorialType)
    }

    override fun getTheme(): Int = R.style.TutorialBottomSheetTheme

    override fun onDestroyView() {
        // Drops the adapter and stops the mediator syncing tabs, so neither keeps a reference to
        // the destroyed view.
        binding.tutorialViewPager.adapter = null
        tabMediator?.detach()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            // The sheet opens fully expanded. Because skipCollapsed is false, dragging it down can
            // stop at the collapsed state before it is hidden.
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog.behavior.skipCollapsed = false
        }
}
