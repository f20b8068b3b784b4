/*
 * Configures a BaseActionDialogFragment with a fixed request key, a page-deletion title string and
 * a deletion description message; everything else is inherited.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import com.cyridex.lib_base.BaseActionDialogFragment
import com.countthis.count.things.counting.template.counter.R

class ActionImageDialogFragment : BaseActionDialogFragment() {
    override val requestKey: String
        get() ="DeleteImageDialogFragment"

    override val titleRes: Int
        get() = R.string.file_manager_multicount_delete_page

    override val messageResId: Int?
        get() = R.string.file_manager_deletion_description
}
