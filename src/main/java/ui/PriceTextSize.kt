/*
 * Converts a fixed 20 sp to pixels with the system display metrics and truncates the result. At a
 * scaled density of 2 this gives 40.
 */
package ui

import android.content.res.Resources
import android.util.TypedValue

private const val PRICE_TEXT_SIZE_SP = 20f

/**
 * The size of a price inside a paywall's text, in pixels for an AbsoluteSizeSpan.
 */
fun priceTextSize(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    PRICE_TEXT_SIZE_SP,
    Resources.getSystem().displayMetrics,
).toInt()
