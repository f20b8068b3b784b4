package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionDialogRemoveSelectedBoxBinding
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R

/**
 * Dialog for removing the selected box. It cannot be dismissed from outside, so the user must
 * press one of its buttons.
 */
class RemoveSelectedBoxDialog : BaseDialogFragment(
    layout = R.layout.feature_object_detection_dialog_remove_selected_box,
) {

    private val binding by viewBinding<FeatureObjectDetectionDialogRemoveSelectedBoxBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)

        binding.apply {
            titleTextView.setText(R.string.object_detection_remove_n_objects_title)
            // Both buttons only dismiss the dialog here and trigger no removal.
            positiveButton.setOnClickListener { dismiss() }
            cancelButton.setOnClickListener { dismiss() }
        }
    }
}
