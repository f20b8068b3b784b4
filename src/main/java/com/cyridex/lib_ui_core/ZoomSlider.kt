/*
 * Draws a vertical track with a round thumb, and turns every touch event into a progress value
 * that it stores and reports to the listener.
 */
package com.cyridex.lib_ui_core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical slider from 0 (bottom) to 1 (top); dragging it reports the new progress.
 */
class ZoomSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var onProgressChanged: ((Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    var progress = 0f
        private set

    fun setOnProgressChanged(listener: (Float) -> Unit) {
        onProgressChanged = listener
    }

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height == 0) return false
        // y grows downwards from the top, so the bottom gives 0 and the top 1. A touch at a
        // quarter of the height gives 0.75, and drags beyond either end are clamped by
        // setProgress.
        setProgress(1f - event.y / height)
        onProgressChanged?.invoke(progress)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        paint.strokeWidth = width / 8f
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        canvas.drawCircle(x, height * (1f - progress), width / 2f, paint)
    }
}
