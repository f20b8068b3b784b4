package com.cyridex.lib_detection_core.domain.models

/** What to count: OTHER is counted by a template (CE), every other category by its detection class (YOLO). */
enum class Category(val detectionClassName: String) {
    PIPES("pipe"),
    OTHER("other"),
    ;

    fun isForYOLO() = this != OTHER

    fun isForCE() = this == OTHER
}
