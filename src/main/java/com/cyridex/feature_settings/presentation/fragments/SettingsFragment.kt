/*
 * Binds the settings screen to SettingsViewModel: each button click is forwarded to the view
 * model, viewState is rendered into the version caption and the data collection switch, and
 * actionFlow is turned into navigation or external intents. Both flows are collected in the view
 * lifecycle scope only while the view is at least STARTED, so collection pauses in the background
 * and ends with the view. The data collection switch has two listeners: touch handling decides
 * whether a release may flip it, and the checked-change listener reports the resulting value.
 */
package com.cyridex.feature_settings.presentation.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_count_with_us.presentation.models.Source
import com.cyridex.feature_settings.databinding.FeatureSettingsFragmentSettingsBinding
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel.SettingsAction
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mainscreen.CountWithUsAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import takepicture.OpenTutorialFragmentAction

class SettingsFragment : BaseFragment(R.layout.feature_settings_fragment_settings) {
    private val binding by viewBinding(FeatureSettingsFragmentSettingsBinding::bind)
    private val viewModel by viewModel<SettingsViewModel>()

    /**
     * The touch listener below consumes some events without calling performClick, which this
     * suppression silences.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        // Lets the toolbar's up button follow the NavController's back stack.
        toolbar.setupWithNavController(findNavController())

        faqYoloButton.setOnClickListener { viewModel.onFaqYoloClicked() }
        faqCeButton.setOnClickListener { viewModel.onFaqCeClicked() }
        countWithUsButton.setOnClickListener { viewModel.onCountWithUsClicked() }
        rateAppButton.setOnClickListener { viewModel.onRateAppClicked() }
        shareAppButton.setOnClickListener { viewModel.onShareAppClicked() }
        contactUsButton.setOnClickListener { viewModel.onContactUsClicked() }
        privacyPolicyButton.setOnClickListener { viewModel.onPrivacyPolicyClicked() }
        termsOfUseButton.setOnClickListener { viewModel.onTermsOfUseClicked() }
        // Fires for user toggles and also whenever the state rendering below assigns a different
        // isChecked, so rendered values are reported back to the view model too.
        dataCollectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDataCollectionSwitchToggled(isChecked)
        }
        // On a finger release while the state says the switch is unchecked, the event is consumed,
        // so the switch's own toggle on release never runs and the view model is told of the click
        // instead. Any other event, or any touch while checked, returns false and the switch
        // handles it normally, so turning it off works directly.
        dataCollectionSwitch.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP || viewModel.viewState.value.melsaTroSwitchChecked) {
                false
            } else {
                viewModel.onDataCollectionSwitchClicked()
                true
            }
        }

        // Every emitted state is applied in full, so the view always mirrors the latest state.
        viewModel
            .viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state ->
                with(binding) {
                    versionTextView.text =
                        getString(R.string.app_version_caption, state.appVersion)

                    // The divider shares the switch's visibility so no stray separator shows when
                    // the switch is hidden.
                    dataCollectionSwitch.isVisible = state.melsaTroSwitchVisible
                    dataCollectionSwitch.isChecked = state.melsaTroSwitchChecked
                    switchDivider.isVisible = state.melsaTroSwitchVisible
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // One-off actions from the view model; each case either navigates within the graph or
        // starts an external activity.
        viewModel
            .actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is SettingsAction.OpenYoloTutorial -> findNavController()
                        .navigate(
                            OpenTutorialFragmentAction(
                                TutorialType.YOLO
                            )
                        )

                    is SettingsAction.OpenCeTutorial -> findNavController()
                        .navigate(
                            OpenTutorialFragmentAction(
                                TutorialType.CE
                            )
                        )

                    is SettingsAction.ShowMelsaTroPermissionDialog -> {
                        // The listener is registered before navigating so the dialog's result is
                        // not missed. The value stored under the result key is compared with
                        // RESULT_OK; any other answer leaves the switch off.
                        setFragmentResultListener("DatasetPermissionDialogFragment") { key, bundle ->
                            if (bundle.getInt(key) == Activity.RESULT_OK) {
                                viewModel.onDataCollectionSwitchToggled(true)
                            }
                        }
                        // Navigates by action id alone, since the dialog takes no arguments.
                        findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.showMelsaTroPermissionDialog))
                    }

                    is SettingsAction.OpenCountWithUs -> findNavController()
                        .navigate(
                            CountWithUsAction(
                                source = Source.SETTINGS
                            )
                        )

                    is SettingsAction.RateApp -> try {
                        // The market scheme is handled by an installed store app; when none can
                        // handle it, startActivity throws ActivityNotFoundException and the web
                        // page for the same package is opened instead.
                        openUri(Uri.parse("market://details?id=${requireContext().packageName}"))
                    } catch (_: ActivityNotFoundException) {
                        openUri(Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}"))
                    }

                    is SettingsAction.ShareApp -> {
                        // Builds a plain-text ACTION_SEND intent whose text is the localized
                        // caption plus a store link with a fixed package id, unlike RateApp, which
                        // uses the running package name.
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT,
                                resources.getString(R.string.settigs_try_count_this) +
                                        " https://play.google.com/store/apps/details?id=com.countthis.count.things.counting.template.counter"
                            )
                            type = "text/plain"
                        }
                        // Wrapping in a chooser with a null title always shows the system picker,
                        // even if the user set a default share target.
                        startActivity(
                            Intent.createChooser(
                                sendIntent,
                                null
                            )
                        )
                    }

                    is SettingsAction.Support -> {
                        // Device model, OS release and the app version from the current view state
                        // are passed as query parameters to the support page.
                        openUri(Uri.parse("https://app.example/count/android/support/?devname=${Build.MODEL}&osver=${Build.VERSION.RELEASE}&appver=${viewModel.viewState.value.appVersion}"))
                    }

                    is SettingsAction.PrivacyPolicy -> openUri(Uri.parse("https://app.example/count/android/privacy"))

                    is SettingsAction.TermsOfUse -> openUri(Uri.parse("https://app.example/count/android/terms"))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Opens the URI with any activity that handles ACTION_VIEW and throws
     * ActivityNotFoundException when none does, which RateApp relies on for its fallback.
     */
    private fun openUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
}
