/*
 * Shows a rating dialog that can't be cancelled; its skip button and rating bar pass input to
 * RateViewModel, which decides when the dialog closes. When the view model emits its notify
 * effect, the dialog dismisses itself and hands a number back to the caller through the fragment
 * result API.
 */
package com.cyridex.feature_rate_result.presentation

import app.ratedialog.CustomRateDialogArgs as RateDialogArgs
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import rateresult.RateViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_rate_result.databinding.FeatureRateResultDialogRateResultBinding
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomRateDialog : BaseDialogFragment(R.layout.feature_rate_result_dialog_rate_result) {
    private val binding by viewBinding(FeatureRateResultDialogRateResultBinding::bind)
    private val navArgs by navArgs<RateDialogArgs>()
    private val viewModel: RateViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back press and outside taps can't close it, so it closes only through the view model's
        // effect.
        isCancelable = false
        // Runs on every view creation, including after recreation.
        viewModel.onShown()

        // Collection stops when the view falls below STARTED and resumes when it returns.
        viewModel
            .viewEffect
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .onEach {
                when (it) {
                    is RateViewModel.ViewEffect.NotifyScreenCallback -> {
                        dismiss()
                        // happy true sends -1, false sends 0.
                        val rate = if (it.happy) -1 else 0
                        // The caller must listen under this same request key to receive the value.
                        setFragmentResult(
                            requestKey = "RateDialogFragment",
                            result = bundleOf("RateDialogFragment" to rate),
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.apply {
            skipButton.setOnClickListener {
                viewModel.onSkipButtonClick()
            }
            // The float rating is truncated, so 3.5 becomes 3, and it goes to the view model along
            // with the detection class from the navigation arguments.
            ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                viewModel.onRatingChange(rating.toInt(), navArgs.detectionClass)
            }
        }
    }
}
