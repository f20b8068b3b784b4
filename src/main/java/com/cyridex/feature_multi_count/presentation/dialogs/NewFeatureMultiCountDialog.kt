/*
 * Shows the multi-count announcement as a dialog and passes its two buttons to the view model. On
 * view creation it logs a show event, makes the dialog non-cancelable, then wires the close icon
 * and the got-it button. Each handler notifies the view model before dismissing the dialog.
 */
package com.cyridex.feature_multi_count.presentation.dialogs

import app.analytics.event.AnalyticsEvent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_multi_count.databinding.FeatureMainScreenDialogNewFeatureMultiCountBinding
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.MultiCountViewModel

internal class NewFeatureMultiCountDialog :
    BaseDialogFragment(R.layout.feature_main_screen_dialog_new_feature_multi_count) {

    private val viewModel: MultiCountViewModel by viewModel()

    /**
     * Binds to the layout passed to the base constructor, so the binding can only be used from
     * onViewCreated onward.
     */
    private val binding: FeatureMainScreenDialogNewFeatureMultiCountBinding by viewBinding(FeatureMainScreenDialogNewFeatureMultiCountBinding::bind)

    init {
        applyDialogStyle()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        viewModel.analytics.trackEvent(AnalyticsEvent("multicount_feature_show"))

        // With cancel off, back presses and outside taps no longer close the dialog, so the user
        // leaves through the buttons.
        isCancelable = false
        initViews()
    }

    private fun initViews() {
        binding.closeImageView.setOnClickListener(::onCloseImageViewClicked)
        binding.gotItButton.setOnClickListener(::onGotItButtonClicked)
    }

    private fun onCloseImageViewClicked(view: View) {
        viewModel.onClose()
        dismiss()
    }

    /**
     * Logs the continue and marks the announcement consumed.
     */
    private fun onGotItButtonClicked(view: View) {
        viewModel.onContinue()
        dismiss()
    }
}
