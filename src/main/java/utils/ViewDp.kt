package utils

import android.view.View

/** [value] density-independent pixels in this view's pixels. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
