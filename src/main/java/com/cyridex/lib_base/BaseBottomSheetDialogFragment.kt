/*
 * A shared bottom-sheet base with no behavior of its own.
 */
package com.cyridex.lib_base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
