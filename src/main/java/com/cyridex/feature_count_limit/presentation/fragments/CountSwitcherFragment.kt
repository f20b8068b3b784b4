/*
 * Shows a switch whose visibility and label come from CountSwitcherViewModel state, and sends each
 * toggle to the view model as a SwitchChecked intent. It turns navigation actions from the view
 * model into a fragment result that carries the subscription screen and placement.
 */
package com.cyridex.feature_count_limit.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_count_limit.databinding.FeatureCountLimitSwitcherFragmentBinding
import com.cyridex.feature_count_limit.presentation.viewmodels.CountSwitcherViewModel
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CountSwitcherFragment : BaseFragment(R.layout.feature_count_limit_switcher_fragment) {

    private val binding by viewBinding(FeatureCountLimitSwitcherFragmentBinding::bind)
    private val viewModel by viewModel<CountSwitcherViewModel>()

    /**
     * Each resume resets the switch to enabled and unchecked. If it was checked, setting isChecked
     * fires the listener from onViewCreated, which sends SwitchChecked(false).
     */
    override fun onResume() {
        super.onResume()

        binding.switcherSwitch.run {
            isEnabled = true
            isChecked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops below STARTED and restarts on return, so state is applied again after
        // coming back.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { uiState ->
                binding.root.isVisible = uiState.visible
                binding.switcherSwitch.text = uiState.counterText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when (action) {
                    is CountSwitcherViewModel.CountSwitcherAction.NavigateToSubscriptionAction -> {
                        // Calling setFragmentResult on the parent sends the result to the manager
                        // that holds the parent, not this fragment's own. With no parent fragment,
                        // the action is dropped.
                        parentFragment?.setFragmentResult(
                            "OPEN_SUBSCRIPTION_SCREEN_KEY",
                            bundleOf(
                                "KEY_SUBSCRIPTION_SCREEN" to action.subscriptionScreen,
                                "KEY_PLACEMENT" to action.placement,
                            )
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the new checked state reaches the view model. That includes the programmatic reset
        // made in onResume.
        binding.switcherSwitch.setOnCheckedChangeListener { switch, isChecked ->
            viewModel.handleIntent(CountSwitcherViewModel.CountSwitcherIntent.SwitchChecked(isChecked))
        }
    }
}
