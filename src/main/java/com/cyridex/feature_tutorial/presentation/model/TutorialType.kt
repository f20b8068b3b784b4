package com.cyridex.feature_tutorial.presentation.model

/** CE: counting from a template the user marks (three pages); YOLO: counting by the detector (one). */
enum class TutorialType { CE, YOLO }
