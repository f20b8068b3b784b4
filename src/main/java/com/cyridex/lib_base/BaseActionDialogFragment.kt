/*
 * A base for confirm/cancel dialogs. Subclasses supply a title, a request key and, optionally, a
 * message and button labels. onViewCreated binds these to the shared layout. Cancel only dismisses
 * the dialog, while confirm posts a fragment result and then dismisses it, so the caller must
 * listen under the same requestKey.
 */
package com.cyridex.lib_base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import android.app.Activity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.lib_base.databinding.FeatureMainScreenBaseDeleteDialogBinding
import com.countthis.count.things.counting.template.counter.R

abstract class BaseActionDialogFragment : BaseDialogFragment(R.layout.feature_main_screen_base_delete_dialog) {

    private val binding by viewBinding(FeatureMainScreenBaseDeleteDialogBinding::bind)

    abstract val titleRes: Int

    open val messageResId: Int? = null

    @get:StringRes
    open val cancelButtonTextRes: Int = R.string.common_dialog_cancel

    @get:StringRes
    open val confirmButtonTextRes: Int = R.string.common_dialog_ok

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            titleView.setText(titleRes)

            // With no message id, the text view is hidden rather than left empty.
            messageTextView.isVisible = messageResId != null
            messageResId?.let {
                messageTextView.text = getString(it)
            }

            negativeButton.setText(cancelButtonTextRes)
            // These function references match View.OnClickListener, which passes the clicked view.
            negativeButton.setOnClickListener(::onNegativeButtonClick)
            positiveButton.setText(confirmButtonTextRes)
            positiveButton.setOnClickListener(::onPositiveButtonClick)
        }
    }

    private fun onNegativeButtonClick(view: View) {
        dismiss()
    }

    // Reports the confirmation to the caller under requestKey, as RESULT_OK (-1) under that key.
    private fun onPositiveButtonClick(view: View) {
        // The same string is used as the result key and as the bundle key, so the listener reads
        // the value back with requestKey.
        setFragmentResult(requestKey, bundleOf(requestKey to Activity.RESULT_OK))
        dismiss()
    }

    abstract val requestKey: String
}
