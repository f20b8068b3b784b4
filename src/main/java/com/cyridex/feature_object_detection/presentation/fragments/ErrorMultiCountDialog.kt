/*
 * Asks the user how to go on after a multi-count error, offering remove and stop, with the titles
 * and texts taken from string resources and results posted under requestKey.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.cyridex.lib_base.BaseActionDialogFragment
import com.countthis.count.things.counting.template.counter.R

class ErrorMultiCountDialog : BaseActionDialogFragment() {
    override val requestKey: String
        get() = "ErrorMultiCountDialog"

    override val titleRes: Int
        get() = R.string.multicount_dialog_error_counting

    override val confirmButtonTextRes: Int
        get() = R.string.multicount_dialog_error_button_remove

    override val cancelButtonTextRes: Int
        get() = R.string.multicount_dialog_error_button_stop

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps do not close it, so the user has to pick a button.
        setCancelable(false)
        // Stop answers too (not only dismisses), so that the detection screen leaves the count.
        view.findViewById<View>(R.id.negative_button)!!.setOnClickListener {
            setFragmentResult(requestKey, bundleOf(requestKey to Activity.RESULT_CANCELED))
            dismiss()
        }
    }
}
