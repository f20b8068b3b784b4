/*
 * Names two placement choices, CENTER_INSIDE and CENTER_CROP.
 */
package com.cyridex.lib_count_detection_view.config

enum class InitialPosition {
    CENTER_INSIDE,
    CENTER_CROP,
}
