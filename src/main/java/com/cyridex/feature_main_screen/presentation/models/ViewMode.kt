/*
 * Lists the two view layouts, each carrying the drawable resource id of its icon.
 */
package com.cyridex.feature_main_screen.presentation.models

import androidx.annotation.DrawableRes
import com.countthis.count.things.counting.template.counter.R

enum class ViewMode(
    @DrawableRes val iconRes: Int,
) {

    GRID(
        iconRes = R.drawable.ic_icons_grid_view,
    ),
    LIST(
        iconRes = R.drawable.ic_icons_list_view,
    );
}
