/*
 * Plain drawing parameters for detection boxes, their labels and the template rectangle, exposed
 * as public fields for Java callers.
 */
package app.countview.style

/** How a detection box and its number are drawn. */
class BoxStyle(
    @JvmField val borderRadius: Float,
    @JvmField val strokeColor: Int,
    @JvmField val labelSize: Float,
    @JvmField val labelColor: Int,
    @JvmField val fillColor: Int,
    @JvmField val strokeWidth: Float = 3f,
)

/** How a box's number label is drawn. */
class LabelStyle(
    @JvmField val cornerRadius: Float,
    @JvmField val textColor: Int,
    @JvmField val textSize: Float,
    @JvmField val backgroundColor: Int,
    @JvmField val strokeWidth: Float = 2f,
)

/** How the template rectangle and its edge handles are drawn; the handles are the corner circles. */
class TemplateStyle(
    @JvmField val cornerRadius: Float,
    @JvmField val strokeColor: Int,
    @JvmField val fillColor: Int,
    cornerColor: Int,
    cornerSize: Float,
    cornerStroke: Float,
    @JvmField val defaultSize: Float,
    strokeRadius: Float,
) {
    /**
     * Constructor values are exposed under other names: cornerColor as ringColor, cornerSize as
     * radius, cornerStroke as ringWidth, and strokeRadius as strokeWidth.
     */
    @JvmField val ringColor = cornerColor
    @JvmField val radius = cornerSize
    @JvmField val ringWidth = cornerStroke
    @JvmField val strokeWidth = strokeRadius
    /**
     * These getters alias radius and ringWidth, so the two names for each value always agree.
     */
    val handleRadius get() = radius
    val handleStrokeWidth get() = ringWidth
    /**
     * Always 1.5, whatever the constructor arguments.
     */
    val touchAreaMultiplier get() = 1.5f
}
