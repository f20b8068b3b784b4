/*
 * The four rect edges a resize drag in DetectionTemplateView can move.
 */
package com.cyridex.lib_count_detection_view.model

enum class ResizeDirection {
    TOP,
    LEFT,
    RIGHT,
    BOTTOM,
}
