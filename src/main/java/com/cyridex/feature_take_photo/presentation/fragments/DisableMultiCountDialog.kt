/*
 * Confirmation dialog built only from string resources given to the base action dialog; its texts
 * match those of ExitMultiCountDialog.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import com.countthis.count.things.counting.template.counter.R
import com.cyridex.lib_base.BaseActionDialogFragment

internal class DisableMultiCountDialog : BaseActionDialogFragment() {
    /**
     * This resolves to "DisableMultiCountDialog", so its key differs from the exit dialog's.
     */
    override val requestKey: String = this::class.java.simpleName
    override val titleRes: Int = R.string.multicount_dialog_exit_title
    override val messageResId: Int? = R.string.multicount_dialog_exit_description
    override val cancelButtonTextRes: Int = R.string.multicount_dialog_exit_button_resume
    override val confirmButtonTextRes: Int = R.string.multicount_dialog_exit_button_exit
}
