package com.cyridex.lib_base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Passes the layout to DialogFragment, which inflates it in onCreateView.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    /**
     * A dialog without a title bar; called from init, before any window exists.
     */
    protected fun applyDialogStyle() = setStyle(STYLE_NO_TITLE, 0)
}
