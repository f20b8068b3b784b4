/*
 * Builds a two-button confirmation dialog whose title, optional message and button labels come
 * from string resource IDs that subclasses supply; onViewCreated reads those hooks once and wires
 * the buttons.
 */
package com.cyridex.lib_action_dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.lib_action_dialog.databinding.FragmentActionDialogBinding
import com.cyridex.lib_base.BaseDialogFragment
import com.countthis.count.things.counting.template.counter.R

abstract class BaseActionDialogFragment : BaseDialogFragment(R.layout.fragment_action_dialog) {

    /**
     * Bound to the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    private val binding: FragmentActionDialogBinding by viewBinding()

    @StringRes
    abstract fun getTitleResId(): Int

    /**
     * Returning null hides the message view; any other value becomes its text.
     */
    @StringRes
    open fun getMessageResId(): Int? = null

    @StringRes
    open fun getCancelTextResId(): Int = R.string.common_dialog_cancel

    @StringRes
    open fun getOkTextResId(): Int = R.string.common_dialog_ok

    abstract fun getScreenName(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleTextView.setText(getTitleResId())
        binding.messageTextView.isVisible = getMessageResId() != null
        getMessageResId()?.let { binding.messageTextView.setText(it) }

        // Only the positive button ends through dismissWithResultOk; the cancel button calls plain
        // dismiss instead.
        val closeDialog = { dismissWithResultOk() }

        binding.negativeButton.apply {
            setText(getCancelTextResId())
            setOnClickListener { dismiss() }
        }
        binding.positiveButton.apply {
            setText(getOkTextResId())
            setOnClickListener { closeDialog() }
        }
    }
}
