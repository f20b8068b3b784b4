package com.cyridex.feature_tutorial.presentation.model

/**
 * Which tutorial to show: the YOLO (category) counting one or the CE (template) counting one.
 */
enum class TutorialType {
    YOLO,
    CE,
}
