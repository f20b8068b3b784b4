package templates

import android.graphics.RectF
import java.util.UUID

/** A template rectangle in view coordinates; the template view moves and resizes it in place. */
data class TemplateModel(val rect: RectF, val id: String = "template_${UUID.randomUUID()}")
