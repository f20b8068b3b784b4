/*
 * A fragment base that only passes the layout id to Fragment.
 */
package com.cyridex.lib_base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
