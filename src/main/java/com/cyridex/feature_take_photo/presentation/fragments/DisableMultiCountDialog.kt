package com.cyridex.feature_take_photo.presentation.fragments

import com.cyridex.feature_take_picture.R
import com.cyridex.lib_base.BaseActionDialogFragment

/**
 * Same texts as ExitMultiCountDialog but internal to this module; the title is the class's simple
 * name.
 */
internal class DisableMultiCountDialog : BaseActionDialogFragment() {
    override fun getTitle(): String = this::class.java.simpleName
    override fun getTitleRes(): Int = R.string.multicount_dialog_exit_title
    override fun getMessageResId(): Int? = R.string.multicount_dialog_exit_description
    override fun getCancelButtonTextRes(): Int = R.string.multicount_dialog_exit_button_resume
    override fun getConfirmButtonTextRes(): Int = R.string.multicount_dialog_exit_button_exit
}
