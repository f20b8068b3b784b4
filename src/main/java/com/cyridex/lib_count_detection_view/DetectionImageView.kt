/*
 * Shows an image fitted to the view, lets callers zoom and scroll it, and draws detection boxes
 * over it as numbered circles. fitImage computes baseMatrix whenever the drawable or the view size
 * changes, and scale and scrollBy edit zoomMatrix. updateMatrix composes both into displayMatrix,
 * which becomes the ImageView's matrix and maps each box from image pixels to view coordinates for
 * drawing and for hit-testing. Callers set touchState and the excluded box; the view itself only
 * resets touchState, in endGesture.
 */
package com.cyridex.lib_count_detection_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.countview.paint.CountDetectionPaints
import app.countview.paint.ImageMatrixValues
import app.countview.style.BoxStyle
import app.countview.style.LabelStyle
import com.cyridex.lib_count_detection_view.model.DetectionBox
import viewconfig.DetectionImageOptions

/**
 * The image, fitted inside the view and then zoomed and scrolled by the user, with the detection
 * boxes (in image pixels) drawn over it as numbered circles.
 */
@SuppressLint("ViewConstructor")
class DetectionImageView(
    context: Context,
    val options: DetectionImageOptions,
    labelStyle: LabelStyle,
    boxStyle: BoxStyle,
) : AppCompatImageView(context) {

    enum class TouchState { IDLE, SCROLLING, COLLECTING_BOXES }

    var touchState = TouchState.IDLE

    val matrixValues = ImageMatrixValues()

    private val paints = CountDetectionPaints(labelStyle, boxStyle)

    /** The fit of the image inside the view. */
    private val baseMatrix = Matrix()

    /** The user's zoom and scroll, applied after the fit. */
    val zoomMatrix = Matrix()

    /** Image pixels to view coordinates. */
    val displayMatrix = Matrix()

    var boxes: List<DetectionBox> = emptyList()
        private set
    /**
     * Only one box is hidden at a time: a new excludeBox call replaces the previous id, and the
     * hidden box is skipped both by onDraw and by findBox.
     */
    private var excludedId: String? = null
    /**
     * Scratch rectangle reused by findBox and onDraw so that no RectF is allocated per box; calls
     * that share it must not overlap.
     */
    private val mapped = RectF()

    init {
        // With the MATRIX scale type the ImageView draws with imageMatrix, which updateMatrix
        // sets; other scale types would ignore that matrix.
        scaleType = ScaleType.MATRIX
    }

    fun setDetectionBoxes(list: List<DetectionBox>) {
        boxes = list
        invalidate()
    }

    fun excludeBox(id: String) {
        excludedId = id
        invalidate()
    }

    fun endGesture() {
        touchState = TouchState.IDLE
    }

    fun getDetectionImageMatrix(): Matrix = Matrix(displayMatrix)

    /**
     * Zero with no drawable. Scale X serves for the height too, because the CENTER fit and every
     * zoom step scale both axes by the same factor.
     */
    val renderedImageWidth: Float get() = (drawable?.intrinsicWidth ?: 0) * matrixValues.getScaleX(displayMatrix)
    val renderedImageHeight: Float get() = (drawable?.intrinsicHeight ?: 0) * matrixValues.getScaleX(displayMatrix)
    val imageMatrixTranslationX: Float get() = matrixValues.getTranslateX(displayMatrix)
    val imageMatrixTranslationY: Float get() = matrixValues.getTranslateY(displayMatrix)

    /** The box under a point in view coordinates, hit-tested through the display matrix. */
    fun findBox(x: Float, y: Float): DetectionBox? = boxes.lastOrNull { box ->
        mapped.set(box.rect)
        // Found with lastOrNull, so where boxes overlap, the one drawn last, and therefore on top,
        // is returned.
        displayMatrix.mapRect(mapped)
        box.id != excludedId && mapped.contains(x, y)
    }

    fun scrollBy(dx: Float, dy: Float) {
        zoomMatrix.postTranslate(dx, dy)
        updateMatrix()
    }

    /** Zooms by [factor] around the focus, within the options' scale limits. */
    fun scale(factor: Float, focusX: Float, focusY: Float): Boolean {
        if (!options.zoomable) return false
        val current = matrixValues.getScaleX(zoomMatrix)
        // Example: current zoom 2, factor 3, maxScale 4 gives target 4, so the matrix is scaled by
        // 4 / 2 = 2 around the focus point.
        val target = (current * factor).coerceIn(options.minScale, options.maxScale)
        zoomMatrix.postScale(target / current, target / current, focusX, focusY)
        updateMatrix()
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    private fun fitImage() {
        val image = drawable ?: return
        // Waits until both the view and the drawable have a size; since either can arrive first,
        // both setImageDrawable and onSizeChanged call this.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER,
        )
        updateMatrix()
    }

    private fun updateMatrix() {
        displayMatrix.set(baseMatrix)
        // postConcat applies the zoom after the fit, so zoom and scroll work in view coordinates.
        displayMatrix.postConcat(zoomMatrix)
        imageMatrix = displayMatrix
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (box in boxes) {
            if (box.id == excludedId) continue
            mapped.set(box.rect)
            displayMatrix.mapRect(mapped)
            val radius = minOf(mapped.width(), mapped.height()) / 2
            // fillPaint is shared, so its colour is set again for every box.
            val fill = if (box.selectedForRemove) paints.accentPaint else paints.fillPaint.apply { color = box.fillColor }
            canvas.drawCircle(mapped.centerX(), mapped.centerY(), radius, fill)
            paints.strokePaint.color = box.strokeColor
            canvas.drawCircle(mapped.centerX(), mapped.centerY(), radius, paints.strokePaint)
            val label = box.position.toString()
            val textWidth = paints.labelPaint.measureText(label)
            // Adding a third of the text size to the centre lowers the baseline so the digits sit
            // roughly centred vertically.
            canvas.drawText(label, mapped.centerX() - textWidth / 2, mapped.centerY() + paints.labelPaint.textSize / 3, paints.labelPaint)
        }
    }
}
