/*
 * Shows a dialog that can't be cancelled, sends each of its three button clicks to the view model
 * and reacts to the actions the view model emits. A close action publishes an OK or cancelled
 * result and dismisses the dialog. The other action opens a web page in an external app. Actions
 * are collected only while the view is at least started, and a show event is logged each time the
 * view is created.
 */
package com.cyridex.feature_dataset_collection.presentation.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics.event.logEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_dataset_collection.databinding.FeatureMelsaTroPermissionDialogBinding
import com.cyridex.feature_dataset_collection.presentation.viewmodels.DatasetPermissionViewModel
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DatasetPermissionDialogFragment :
    BaseDialogFragment(R.layout.feature_dataset_collection_permission_dialog) {

    private val binding: FeatureMelsaTroPermissionDialogBinding by viewBinding(FeatureMelsaTroPermissionDialogBinding::bind)

    private val viewModel: DatasetPermissionViewModel by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Back presses and outside taps can't close the dialog, so it closes only through a close
        // action.
        setCancelable(false)

        binding.allowButton.setOnClickListener {
            viewModel.onAllowClicked()
        }

        binding.declineButton.setOnClickListener {
            viewModel.onDeclineClicked()
        }

        binding.privacyButton.setOnClickListener {
            viewModel.onPrivacyClicked()
        }

        // Collection stops below STARTED and resumes on return, and it ends with the view
        // lifecycle scope when the view is destroyed.
        viewModel
            .actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is DatasetPermissionViewModel.DatasetPermissionAction.CloseAction -> {
                        // One string is both the request key and the bundle key; success true maps
                        // to RESULT_OK, false to RESULT_CANCELED.
                        setFragmentResult(
                            "DatasetPermissionDialogFragment",
                            bundleOf("DatasetPermissionDialogFragment" to if (event.success) Activity.RESULT_OK else Activity.RESULT_CANCELED),
                        )
                        dismiss()
                    }

                    // Opens the privacy policy page
                    is DatasetPermissionViewModel.DatasetPermissionAction.DismissAction -> {
                        val uri = Uri.parse("https://company.example/android/privacy")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // startActivity throws if no app handles the view intent; the exception is
                        // logged and the dialog stays open.
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on every view creation, including after the view is recreated.
        logEvent("dataset_dialog_show", viewModel.analyticsAdapter.analyticsManager)
    }
}
