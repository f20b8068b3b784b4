package com.cyridex.lib_base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Passes the layout to DialogFragment, which inflates it in onCreateView.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId)
