package domain

import android.graphics.RectF

/** A template rectangle in view coordinates. */
class TemplateRect(val rect: RectF)
