/*
 * Shows a dialog whose three buttons only forward clicks to the view model, then reacts to the
 * actions the view model emits. Opening the survey uses a Custom Tab tinted with the block
 * background color. Every action branch ends by dismissing the dialog. A show event is tracked on
 * each view creation.
 */
package com.cyridex.feature_survey_dialog.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_survey_dialog.databinding.FeatureSurveyDialogFragmentBinding
import com.cyridex.feature_survey_dialog.presentation.viewmodels.SurveyViewModel
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R
import extensions.showMessage
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class SurveyDialogFragment : BaseDialogFragment(R.layout.feature_survey_dialog_fragment) {

    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Outlined
    }

    private val binding by viewBinding(FeatureSurveyDialogFragmentBinding::bind)
    private val viewModel: SurveyViewModel by viewModel()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Back presses and outside taps do not dismiss the dialog.
        isCancelable = false

        binding.surveyButton.setOnClickListener { viewModel.onSurveyButtonClick() }
        binding.laterButton.setOnClickListener { viewModel.onLaterButtonClick() }
        binding.skipButton.setOnClickListener { viewModel.onSkipButtonClick() }

        // flowWithLifecycle stops collecting below STARTED and restarts on return, and launchIn on
        // the view lifecycle scope cancels collection when the view is destroyed.
        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when (action) {
                    is SurveyViewModel.SurveyAction.ShowSurveyAction -> {
                        // Building or launching the tab can throw; the error is logged and shown
                        // as a message, and the dialog still dismisses afterwards.
                        try {
                            val customTabsIntent = CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder()
                                        .setToolbarColor(
                                            ContextCompat.getColor(requireContext(), R.color.colorBackgroundBlock)
                                        )
                                        .build()
                                )
                                .build()
                            customTabsIntent.launchUrl(requireContext(), action.uri)
                        } catch (e: Exception) {
                            Logger.logException(e)
                            activity?.apply { showMessage(getString(R.string.error_something_went_wrong)) }
                        }

                        dismiss()
                    }

                    is SurveyViewModel.SurveyAction.OpenSurveyAction -> {
                        // This action shows the generic error message without opening anything.
                        activity?.apply { showMessage(getString(R.string.error_something_went_wrong)) }
                        dismiss()
                    }

                    is SurveyViewModel.SurveyAction.DismissAction -> {
                        dismiss()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation, so a recreated view tracks the show event again.
        viewModel.analyticsAdapter.trackEvent("survey_dialog_show")
    }
}
