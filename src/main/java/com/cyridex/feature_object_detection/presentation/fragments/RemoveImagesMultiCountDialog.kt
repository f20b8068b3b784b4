/*
 * Declares the confirmation dialog for deleting all photos, giving the base action dialog its
 * request key, title and OK and Cancel button texts.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import com.cyridex.lib_base.BaseActionDialogFragment
import com.countthis.count.things.counting.template.counter.R

class RemoveImagesMultiCountDialog : BaseActionDialogFragment() {
    override val requestKey: String
        get() = "RemoveImagesMultiCountDialog"

    override val titleRes: Int
        get() = R.string.multicount_dialog_correction_delete_all_photos

    override val cancelButtonTextRes
        get() = R.string.common_dialog_cancel

    override val confirmButtonTextRes
        get() = R.string.common_dialog_ok
}
