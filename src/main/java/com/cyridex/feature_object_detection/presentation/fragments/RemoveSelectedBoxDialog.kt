/*
 * Confirms removing the selected detection boxes in a dialog that cannot be cancelled, using a
 * layout bound through viewBinding. Each button posts its result as a fragment result and then
 * dismisses the dialog.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionDialogRemoveSelectedBoxBinding
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R

class RemoveSelectedBoxDialog : BaseDialogFragment(
    layoutId = R.layout.feature_object_detection_dialog_remove_selected_box,
) {

    private val binding by viewBinding(FeatureObjectDetectionDialogRemoveSelectedBoxBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)

        binding.apply {
            titleTextView.setText(R.string.object_detection_remove_n_objects_title)
            // The caller removes the selected boxes on RESULT_OK and keeps them on RESULT_CANCELED.
            positiveButton.setOnClickListener { close(Activity.RESULT_OK) }
            cancelButton.setOnClickListener { close(Activity.RESULT_CANCELED) }
        }
    }

    private fun close(result: Int) {
        // The request key and the bundle key are the same string, so the listener must register
        // and read the Int under it; RESULT_OK is -1 and RESULT_CANCELED is 0.
        setFragmentResult("RemoveSelectedBoxDialog", bundleOf("RemoveSelectedBoxDialog" to result))
        dismiss()
    }
}
