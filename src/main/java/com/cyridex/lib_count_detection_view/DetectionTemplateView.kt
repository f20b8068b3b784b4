/*
 * Lets the user move and resize rectangular templates drawn over a view. onDraw outlines each
 * template's rect and draws a handle at the middle of each edge. onMeasure sets allowedBounds to
 * the measured size and clips the rects into it. onTouchEvent picks a template on down, then on
 * each move either drags one edge or shifts the whole rect within allowedBounds. On up or cancel
 * it reports through onTemplateChanged whether a move or resize happened and clears the gesture
 * state. Rects are changed in place, so anyone holding the same TemplateModel sees the edits.
 */
package com.cyridex.lib_count_detection_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.cyridex.lib_count_detection_view.model.ResizeDirection
import com.countthis.count.things.counting.template.counter.R
import app.countview.paint.HandlePainter
import app.countview.style.TemplateStyle
import templates.TemplateModel

@SuppressLint("ViewConstructor")
class DetectionTemplateView(context: Context, private val config: TemplateStyle) : View(context) {

    /**
     * Pointer position from the previous event; each move takes its delta from here and then
     * overwrites it, so deltas are step by step, not measured from the down point.
     */
    private var lastTouch: Pair<Float, Float>? = null

    /**
     * True from a down that hits a template until up or cancel; move and up events are ignored
     * while it is false.
     */
    private var selected = false

    /**
     * Chosen once at ACTION_DOWN: true means the gesture drags the edge in resizeDirection, false
     * means it moves the whole rect.
     */
    private var resizing = false
    /**
     * These two flags only record that a move or resize step ran; they are passed to
     * onTemplateChanged and then reset.
     */
    private var moved = false
    private var resized = false
    private var resizeDirection: ResizeDirection? = null
    private var selectedModel: TemplateModel? = null

    private val handlePainter = HandlePainter(config)

    /**
     * Empty until the first onMeasure, so clipTemplates does nothing before the view is measured.
     */
    private val allowedBounds: RectF = RectF()

    /**
     * Called once per finished gesture on a selected template with (moved, resized); the default
     * does nothing.
     */
    var onTemplateChanged: (Boolean, Boolean) -> Unit = { moved, resized -> }
    /**
     * List order matters: on down, the first hit wins when touch areas overlap, while onDraw
     * paints later entries on top.
     */
    private val templates: ArrayList<TemplateModel> = ArrayList()

    /**
     * RectF.intersect shrinks a rect to the overlap, e.g. bounds 0..100 and rect 80..150 give
     * 80..100; a rect with no overlap is left unchanged.
     */
    private fun clipTemplates(templates: List<TemplateModel>) {
        if (allowedBounds.isEmpty) return

        templates.forEach { model ->
            model.rect.intersect(allowedBounds)
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (model in templates) {
            canvas.drawRect(model.rect, handlePainter.outerPaint)

            val rect = model.rect
            handlePainter.drawHandle(
                canvas,
                rect.centerX(),
                rect.top,
            )

            handlePainter.drawHandle(
                canvas,
                rect.left,
                rect.centerY(),
            )

            handlePainter.drawHandle(
                canvas,
                rect.right,
                rect.centerY(),
            )

            handlePainter.drawHandle(
                canvas,
                rect.centerX(),
                rect.bottom,
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)

        allowedBounds.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        clipTemplates(templates)

        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // check if any rect is touched
                // if touched, set selected to true and set selectedRect
                val model = templates.firstOrNull { model ->
                    val rect = model.rect
                    // The touch area grows by the same margin on every side, e.g. radius 10,
                    // stroke 2 and multiplier 2 give 24 px; the comparisons are strict, so a point
                    // exactly on the grown border misses.
                    val left = rect.left - (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier
                    val top = rect.top - (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier
                    val right = rect.right + (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier
                    val bottom = rect.bottom + (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier

                    event.x > left && event.x < right && event.y > top && event.y < bottom
                } ?: return false

                // Inside apply below, top, bottom, left and right are the selected rect's edges,
                // not the locals from the hit test.
                selectedModel = model
                selected = true
                lastTouch = Pair(event.x, event.y)
                model.rect.apply {
                    // Each edge band spans the margin on both sides of that edge, along the whole
                    // edge and not just near the handle. Top is checked first, then bottom, left
                    // and right, so near a corner the vertical edge wins.
                    resizeDirection = if (event.y < top + (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier) {
                        ResizeDirection.TOP
                    } else if (event.y > bottom - (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier) {
                        ResizeDirection.BOTTOM
                    } else if (event.x < left + (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier) {
                        ResizeDirection.LEFT
                    } else if (event.x > right - (config.handleRadius + config.handleStrokeWidth) * config.touchAreaMultiplier) {
                        ResizeDirection.RIGHT
                    } else {
                        null
                    }
                    resizing = resizeDirection != null
                }

                // Otherwise the touch is dropped and all state cleared; returning false from a
                // down means this view gets no further events from that gesture.
                if (resizeDirection != null || model.rect.contains(event.x, event.y)) {
                    return true
                } else {
                    moved = false
                    resized = false
                    selected = false
                    lastTouch = null
                    selectedModel = null
                    resizeDirection = null
                    resizing = false
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves without a selected template are not consumed.
                if (!selected) return false

                if (resizing) {
                    lastTouch?.let { lastTouch ->
                        val x = event.x - lastTouch.first
                        val y = event.y - lastTouch.second

                        if (resizeDirection != null) {
                            // Throws IllegalStateException if a resize runs with no selected
                            // model.
                            checkNotNull(selectedModel) { "SelectedModel must not be null" }
                        }

                        when (resizeDirection) {
                            ResizeDirection.TOP -> {
                                // The delta is applied as a float, so sub-pixel movements add up
                                // and the edge follows the finger.
                                val newTop = selectedModel!!.rect.top + y
                                // Each edge is clamped two ways: to allowedBounds, and to stay at
                                // least the min template size from the opposite edge. For example,
                                // bottom 300, min size 48 and newTop 270 set top to 252.
                                if (newTop <= allowedBounds.top) {
                                    selectedModel!!.rect.top = allowedBounds.top
                                } else if (newTop >= selectedModel!!.rect.bottom - resources.getDimensionPixelSize(
                                        R.dimen.detection_view_min_template_size,
                                    )
                                ) {
                                    selectedModel!!.rect.top = selectedModel!!.rect.bottom -
                                        resources.getDimensionPixelSize(
                                            R.dimen.detection_view_min_template_size,
                                        )
                                } else {
                                    selectedModel!!.rect.top = newTop
                                }
                            }

                            ResizeDirection.BOTTOM -> {
                                // Mirror of the top case: capped at allowedBounds.bottom and kept
                                // at least the min size below top.
                                val newBottom = selectedModel!!.rect.bottom + y
                                if (newBottom >= allowedBounds.bottom) {
                                    selectedModel!!.rect.bottom = allowedBounds.bottom
                                } else if (newBottom <= selectedModel!!.rect.top + resources.getDimensionPixelSize(
                                        R.dimen.detection_view_min_template_size,
                                    )
                                ) {
                                    selectedModel!!.rect.bottom = selectedModel!!.rect.top +
                                        resources.getDimensionPixelSize(
                                            R.dimen.detection_view_min_template_size,
                                        )
                                } else {
                                    selectedModel!!.rect.bottom = newBottom
                                }
                            }

                            ResizeDirection.LEFT -> {
                                // Same rule on the horizontal axis: the left edge stops at
                                // allowedBounds.left and at right minus the min size.
                                val newLeft = selectedModel!!.rect.left + x
                                if (newLeft <= allowedBounds.left) {
                                    selectedModel!!.rect.left = allowedBounds.left
                                } else if (newLeft >= selectedModel!!.rect.right - resources.getDimensionPixelSize(
                                        R.dimen.detection_view_min_template_size,
                                    )
                                ) {
                                    selectedModel!!.rect.left = selectedModel!!.rect.right -
                                        resources.getDimensionPixelSize(
                                            R.dimen.detection_view_min_template_size,
                                        )
                                } else {
                                    selectedModel!!.rect.left = newLeft
                                }
                            }

                            ResizeDirection.RIGHT -> {
                                // The right edge stops at allowedBounds.right and at left plus the
                                // min size.
                                val newRight = selectedModel!!.rect.right + x
                                if (newRight >= allowedBounds.right) {
                                    selectedModel!!.rect.right = allowedBounds.right
                                } else if (newRight <= selectedModel!!.rect.left + resources.getDimensionPixelSize(
                                        R.dimen.detection_view_min_template_size,
                                    )
                                ) {
                                    selectedModel!!.rect.right = selectedModel!!.rect.left +
                                        resources.getDimensionPixelSize(
                                            R.dimen.detection_view_min_template_size,
                                        )
                                } else {
                                    selectedModel!!.rect.right = newRight
                                }
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }
                    // Updated even when the edge was clamped, so once a limit is hit the finger
                    // and the edge no longer keep the same offset.
                    lastTouch = Pair(event.x, event.y)

                    // Set on every resize move, even one where clamping left the rect unchanged.
                    resized = true
                } else {
                    lastTouch?.let { lastTouch ->
                        val x = event.x - lastTouch.first
                        val y = event.y - lastTouch.second

                        // Throws IllegalStateException if a move runs with no selected model.
                        checkNotNull(selectedModel) { "SelectedModel must not be null" }

                        // Each axis is checked on its own, so one axis can be blocked while the
                        // other still moves, and the size stays the same.
                        val top = selectedModel!!.rect.top + y
                        val bottom = selectedModel!!.rect.bottom + y

                        // A step is skipped only if it pushes an edge further outside the bounds.
                        // For example, with bounds top 0, rect top 5 and dy -10, the new top is
                        // -5, so the vertical step is dropped and top stays at 5 instead of
                        // snapping to 0. Steps back inward are always applied.
                        if ((top < allowedBounds.top && top <= selectedModel!!.rect.top) ||
                            (bottom > allowedBounds.bottom && bottom >= selectedModel!!.rect.bottom)
                        ) {
                            // do nothing
                        } else {
                            selectedModel!!.rect.top = top
                            selectedModel!!.rect.bottom = bottom
                        }

                        val left = selectedModel!!.rect.left + x
                        val right = selectedModel!!.rect.right + x

                        if ((left < allowedBounds.left && left <= selectedModel!!.rect.left) ||
                            (right > allowedBounds.right && right >= selectedModel!!.rect.right)
                        ) {
                            // do nothing
                        } else {
                            selectedModel!!.rect.left = left
                            selectedModel!!.rect.right = right
                        }
                    }

                    lastTouch = Pair(event.x, event.y)

                    // Set on every move step, even one where both axes were blocked.
                    moved = true
                }

                // Redraws after every handled move so the outline and handles follow the rect.
                invalidate()
                return true
            }

            // The callback runs before the state is reset; a gesture that never selected a
            // template reports nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!selected) return false

                onTemplateChanged(moved, resized)

                moved = false
                resized = false
                selected = false
                lastTouch = null
                selectedModel = null
                resizeDirection = null
                resizing = false

                return true
            }else -> return false
        }
    }

    /**
     * Replaces every current template with just this one.
     */
    fun setModel(model: TemplateModel) {
        setModels(listOf(model))
    }

    fun setModels(models: List<TemplateModel>) {
        // List equality compares elements with TemplateModel's equals; an equal list skips
        // clipping and redraw.
        if (models == templates) return

        // The incoming rects are clipped in place, so the caller's models change too.
        clipTemplates(models)

        // Only the list is copied; the TemplateModel objects and their rects are shared with the
        // caller.
        templates.clear()
        templates.addAll(models)

        invalidate()
    }
}
