/*
 * Pairs each flash setting with a numeric value and the drawable resource shown as its icon.
 */
package com.cyridex.feature_take_photo.presentation.models

import com.countthis.count.things.counting.template.counter.R

enum class FlashMode(
    val value: Int,
    val iconRes: Int,
) {
    AUTO(0, R.drawable.ic_icons_flash_on_auto),
    ON(1, R.drawable.ic_icons_flash_on),
    OFF(2, R.drawable.ic_icons_flash_off),
}
