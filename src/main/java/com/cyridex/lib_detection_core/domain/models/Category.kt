/*
 * Lists what the user can count, each with the class name used for detection, a caption and an
 * icon, and assigns each category to one of the two counting methods.
 */
package com.cyridex.lib_detection_core.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.countthis.count.things.counting.template.counter.R

/**
 * What the user counts; [detectionClassName] is the class the detection service looks for. OTHER
 * is counted from a template the user marks (CE), every other category by the detector (YOLO).
 */
enum class Category(
    val detectionClassName: String,
    @StringRes val buttonCaption: Int,
    @DrawableRes val icon: Int?,
) {
    PIPES("pipe", R.string.category_pipes, R.drawable.ic_category_pipes),
    LOGS("log", R.string.category_logs, R.drawable.ic_category_logs),
    PEOPLE("person", R.string.category_people, R.drawable.ic_category_people),
    OTHER("other", R.string.category_other, R.drawable.ic_category_other),
    ;

    /**
     * Only OTHER uses CE; isForYOLO is its negation, so every category has exactly one method.
     */
    fun isForCE(): Boolean = this == OTHER

    fun isForYOLO(): Boolean = !isForCE()
}
