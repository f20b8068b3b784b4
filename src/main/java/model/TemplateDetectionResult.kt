package model

import android.graphics.RectF

/** The template found under a tap, in image pixels; empty by default. */
data class TemplateDetectionResult(val id: String? = null, val rect: RectF? = null)
