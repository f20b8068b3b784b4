/*
 * Configures a BaseActionDialogFragment with its own request key, a deletion title and the same
 * deletion description message used by the image dialog.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.lib_base.BaseActionDialogFragment
import com.countthis.count.things.counting.template.counter.R

class ActionItemsDialogFragment : BaseActionDialogFragment() {
    override val requestKey: String
        get() = "DeleteItemsDialogFragment"

    override val titleRes: Int
        get() = R.string.file_manager_deletion_title

    override val messageResId: Int?
        get() = R.string.file_manager_deletion_description
}
