/*
 * Holds one detection: id, source, position, rect, a remove flag and colours that default to
 * transparent.
 */
package com.cyridex.lib_count_detection_view.model

import android.graphics.Color
import android.graphics.RectF

data class DetectionBox(
    val id: String,
    val source: Source,
    val position: Int,
    val rect: RectF,
    val selectedForRemove: Boolean = false,
    val strokeColor: Int = Color.TRANSPARENT,
    val fillColor: Int = Color.TRANSPARENT,
) {

    /**
     * Half the shorter side, e.g. a 40×20 rect gives 10.
     */
    fun getRadius(): Float = minOf(rect.width(), rect.height()) / 2

    enum class Source {
        USER,
        REMOTE,
    }
}
