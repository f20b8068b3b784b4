/*
 * Stacks an image view that draws detection boxes under a template view, and turns touch input
 * into state-dependent actions through a gesture processor that is built on first use. Styling
 * attributes are read once in init into scale options and template, label and box styles, which
 * are handed to the two child views. The current state decides what a tap or a scroll means, and
 * results leave through the assignable callback lambdas. Callers set state first, then call
 * setTemplate or setDetectionBoxes; measuring sizes the template view from the image view's
 * result.
 */
package com.cyridex.lib_count_detection_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.cyridex.lib_count_detection_view.config.InitialPosition
import com.cyridex.lib_count_detection_view.model.DetectionBox
import com.cyridex.lib_count_detection_view.util.GestureProcessor
import com.countthis.count.things.counting.template.counter.R
import java.util.UUID
import app.countview.style.BoxStyle
import app.countview.style.LabelStyle
import app.countview.style.TemplateStyle
import viewconfig.DetectionImageOptions
import templates.TemplateModel

// You need to change state of DetectionView then call setTemplate.
// You can also use setDetectionBoxes method.

class DetectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.detectionViewStyle
) : FrameLayout(context, attrs, defStyle, R.style.DetectionViewStyle) {
    /**
     * Holds the image, the boxes and the matrices that every coordinate mapping below reads.
     */
    private val detectionImageView: DetectionImageView
    private val templateView: DetectionTemplateView
    val imageView: DetectionImageView
        get() = detectionImageView
    /**
     * Lazy, so the lambdas, which read detectionImageView and state, are only built when the first
     * motion event arrives, after init has run.
     */
    private val gestureProcessor by lazy {
        GestureProcessor(
            context,
            {
                // Resets the touch state and closes the image view's gesture; in REMOVE state it
                // also reports onStopMove so a drag over boxes can be finished.
                detectionImageView.touchState = DetectionImageView.TouchState.IDLE
                detectionImageView.endGesture()
                if (state == State.REMOVE) {
                    onStopMove()
                }
            },
            { event ->
                when (state) {
                    State.SELECT_TEMPLATE -> {
                        // Maps the tap from view to image coordinates through the inverted image
                        // matrix; e.g. scale 2 and translate 100 turn x=300 into 100. If the
                        // matrix cannot be inverted, m stays identity and the raw view point is
                        // passed on.
                        val point = floatArrayOf(0f, 0f)
                        val m = Matrix()
                        detectionImageView.imageMatrix.invert(m)
                        val p = floatArrayOf(event.x, event.y)
                        m.mapPoints(point, p)
                        onTemplateCreated(point[0], point[1])
                        return@GestureProcessor true
                    }

                    State.REMOVE -> {
                        // Hit-tests with raw view coordinates; a tap that misses every box is
                        // still consumed.
                        detectionImageView.findBox(
                            event.x,
                            event.y
                        )?.let { box ->
                            onBoxSelected(box)
                        }
                        return@GestureProcessor true
                    }

                    // Builds a zero-size box at the tap point by undoing the display matrix's
                    // translation and scale; e.g. translate 50 and scale 2 turn x=250 into 100.
                    // Its number is boxes.size + 1, so with 4 boxes it gets 5, and its id carries
                    // a random UUID to stay unique.
                    State.ADD -> {
                        onAddClicked(
                            DetectionBox(
                                "user_box_${UUID.randomUUID()}",
                                DetectionBox.Source.USER,
                                detectionImageView.boxes.size + 1,
                                RectF(
                                    (event.x - detectionImageView.matrixValues.getTranslateX(detectionImageView.displayMatrix)) / detectionImageView.matrixValues.getScaleX(
                                        detectionImageView.displayMatrix
                                    ),
                                    (event.y - detectionImageView.matrixValues.getTranslateY(detectionImageView.displayMatrix)) / detectionImageView.matrixValues.getScaleX(detectionImageView.displayMatrix),
                                    (event.x - detectionImageView.matrixValues.getTranslateX(detectionImageView.displayMatrix)) / detectionImageView.matrixValues.getScaleX(
                                        detectionImageView.displayMatrix
                                    ),
                                    (event.y - detectionImageView.matrixValues.getTranslateY(detectionImageView.displayMatrix)) / detectionImageView.matrixValues.getScaleX(detectionImageView.displayMatrix)
                                )
                            )
                        )
                        return@GestureProcessor true
                    }

                    else -> {
                        // PREVIEW, MOVE_TEMPLATE and RESULTS leave taps unconsumed.
                        return@GestureProcessor false
                    }
                }
            },
            { e1, e2, distanceX, distanceY ->
                if (state == State.REMOVE) {
                    // In REMOVE a scroll over a box reports that box through onMove and stops
                    // here, so the image does not pan while boxes are being swept.
                    detectionImageView.findBox(
                        e2.x,
                        e2.y
                    )?.let { box ->
                        onMove(box)
                        return@GestureProcessor true
                    }
                }
                // Pans only when the options allow scrolling and the image view is not collecting
                // boxes; the distances are negated because the gesture detector reports previous
                // minus current position, so the content follows the finger.
                if ((detectionImageView.options.scrollable &&
                            detectionImageView.touchState != DetectionImageView.TouchState.COLLECTING_BOXES)
                ) {
                    detectionImageView.touchState = DetectionImageView.TouchState.SCROLLING
                    detectionImageView.scrollBy(-distanceX, -distanceY)
                    true
                } else {
                    false
                }
            },
            { scale, focusX, focusY -> detectionImageView.scale(scale, focusX, focusY) },
            {
                // Closes the scale gesture before onImageScaled, so listeners read the settled
                // matrix.
                detectionImageView.endGesture()
                onImageScaled()
            }
        )
    }
    /**
     * All callbacks default to no-ops, so the view works with none assigned.
     */
    var onTemplateCreated: (x: Float, y: Float) -> Unit = { _, _ -> }
    var onBoxSelected: (DetectionBox) -> Unit = { _ -> }
    var onMove: (DetectionBox) -> Unit = { _ -> }
    var onStopMove: () -> Unit = {}
    var onAddClicked: (DetectionBox) -> Unit = { _ -> }
    var onImageScaled: () -> Unit = {}

    /**
     * minScale is not read from attributes, so it always stays 0.1.
     */
    init {
        val options = DetectionImageOptions().apply {
            maxScale = 3.0f
            minScale = 0.1f
            scrollable = true
            zoomable = true
        }
        // Only runs with XML attributes; a view built in code keeps these defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.DetectionView,
                defStyle,
                R.style.DetectionViewStyle
            )
            with(typedArray) {
                options.maxScale = getFloat(R.styleable.DetectionView_maxScale, 3.0f)
                options.scrollable = getBoolean(R.styleable.DetectionView_scrollable, true)
                options.zoomable = getBoolean(R.styleable.DetectionView_zoomable, true)
                // The initial position is read but not applied to the options.
                InitialPosition.values()[getInt(
                    R.styleable.DetectionView_initialPosition,
                    0
                )]
                recycle()
            }
        }
        // Each style block gets its own typed array and recycles it before the next one; these run
        // even with null attrs, so defStyle and the default style then supply the values.
        val templateStyle =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.DetectionView,
                defStyle,
                R.style.DetectionViewStyle
            ).run {
                val template = TemplateStyle(
                    cornerRadius = getDimension(R.styleable.DetectionView_templateCornerRadius, 5f),
                    strokeColor = getColor(R.styleable.DetectionView_templateStrokeColor, Color.GREEN),
                    fillColor = getColor(
                        R.styleable.DetectionView_templateFillColor,
                        Color.RED
                    ),
                    cornerColor = getColor(R.styleable.DetectionView_templateCornerColor, Color.BLACK),
                    cornerSize = getDimension(R.styleable.DetectionView_templateCornerSize, 20f),
                    cornerStroke = getDimension(R.styleable.DetectionView_templateCornerStroke, 10f),
                    defaultSize = context.resources.getDimension(R.dimen.detection_view_default_template_size),
                    strokeRadius = getDimension(R.styleable.DetectionView_templateStrokeRadius, 2f),
                )
                recycle()
                return@run template
            }
        val labelStyle = context.obtainStyledAttributes(
            attrs,
            R.styleable.DetectionView,
            defStyle,
            R.style.DetectionViewStyle
        ).run {
            val label = LabelStyle(
                cornerRadius = getDimension(R.styleable.DetectionView_labelCornerRadius, 5f),
                textColor = getColor(R.styleable.DetectionView_labelTextColor, Color.GREEN),
                textSize = getDimension(R.styleable.DetectionView_labelTextSize, 14f),
                backgroundColor = getColor(R.styleable.DetectionView_labelBackgroundColor, Color.RED))
            recycle()
            return@run label
        }
        val boxStyle = context.obtainStyledAttributes(
            attrs,
            R.styleable.DetectionView,
            defStyle,
            R.style.DetectionViewStyle,
        ).run {
            val box = BoxStyle(
                borderRadius = getDimension(R.styleable.DetectionView_boxBorderRadius, 5f),
                strokeColor = getColor(R.styleable.DetectionView_boxStrokeColor, Color.RED),
                labelSize = getDimension(R.styleable.DetectionView_boxLabelSize, 14f),
                labelColor = getColor(R.styleable.DetectionView_boxLabelColor, Color.WHITE),
                fillColor = getColor(R.styleable.DetectionView_boxFillColor, Color.RED),
            )
            recycle()
            return@run box
        }
        // Added first, so the template view added next is drawn on top of the image and its boxes.
        detectionImageView = DetectionImageView(context, options = options, labelStyle = labelStyle, boxStyle = boxStyle).apply {
            setBackgroundColor(Color.BLACK)
            addView(this)
        }
        templateView = DetectionTemplateView(context, config = templateStyle).apply {
            addView(this)
        }
    }

    fun getDetectionImageMatrix(): Matrix = detectionImageView.getDetectionImageMatrix()
    fun getRenderedImageWidth() = detectionImageView.renderedImageWidth
    fun getRenderedImageHeight() = detectionImageView.renderedImageHeight
    fun getImageMatrixTranslationX(): Float = detectionImageView.imageMatrixTranslationX
    fun getImageMatrixTranslationY(): Float = detectionImageView.imageMatrixTranslationY
    /**
     * Returns null when no drawable is set; a BitmapDrawable whose bitmap already has the
     * intrinsic size is returned as is, otherwise a scaled copy is made.
     */
    fun getImageBitmap(): Bitmap? = detectionImageView.drawable?.run {
        val w = intrinsicWidth
        val h = intrinsicHeight
        val drawable = this
        if (drawable is BitmapDrawable) {
            // Throws instead of returning null when the drawable holds no bitmap.
            drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
            if (w == drawable.bitmap.width && h == drawable.bitmap.height)
                drawable.bitmap
            else
                Bitmap.createScaledBitmap(drawable.bitmap, w, h, true)
        } else {
            // The bounds are saved and restored so drawing at 0,0,w,h into the new ARGB_8888
            // bitmap leaves the drawable's on-screen placement unchanged.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                drawable.setBounds(0, 0, w, h)
                drawable.draw(Canvas(it))
                drawable.setBounds(left, top, right, bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        detectionImageView.measure(widthMeasureSpec, heightMeasureSpec)
        // The template view is measured from the image view's result, and this view takes the same
        // size, so all three match.
        templateView.measure(detectionImageView.measuredWidthAndState, detectionImageView.measuredHeightAndState)
        setMeasuredDimension(detectionImageView.measuredWidthAndState, detectionImageView.measuredHeightAndState)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureProcessor.let {
            // Up and cancel events notify the processor before the detectors see them; both
            // detectors get every event, but only the gesture detector's result is returned.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                it.onFingerUp()
            }
            it.scaleDetector.onTouchEvent(event)
            it.gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Same routing for generic motion events, without the finger-up notice.
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return gestureProcessor.let {
            it.scaleDetector.onTouchEvent(event)
            it.gestureDetector.onTouchEvent(event)
        }
    }

    fun setDetectionBoxes(boxes: List<DetectionBox>) {
        detectionImageView.setDetectionBoxes(boxes)
    }

    /**
     * Changing the state redraws nothing; it only changes how the next gesture is handled.
     */
    var state = State.PREVIEW
        set(value) {
            field = value
        }

    /**
     * In MOVE_TEMPLATE a non-null model is shown in the template view and the box with the same id
     * is excluded from the image view; a null model does nothing there. In every other state all
     * templates are cleared.
     */
    fun setTemplate(model: TemplateModel?) {
        if (state == State.MOVE_TEMPLATE) {
            if (model == null) return
            detectionImageView.excludeBox(model.id)
            templateView.setModel(model)
        } else {
            templateView.setModels(listOf())
        }
    }

    /**
     * Stored on the template view, so it only takes effect once that view exists.
     */
    var onTemplateChanged: (Boolean, Boolean) -> Unit
        get() = templateView.onTemplateChanged
        set(value) {
            templateView.onTemplateChanged = value
        }

    /**
     * Forwards to both children without calling the superclass, so redraw requests made through
     * this view reach the image and the template.
     */
    override fun invalidate() {
        detectionImageView.invalidate()
        templateView.invalidate()
    }

    /**
     * Only SELECT_TEMPLATE, REMOVE and ADD give taps a meaning here; PREVIEW is the starting
     * state.
     */
    enum class State {
        PREVIEW,
        SELECT_TEMPLATE,
        MOVE_TEMPLATE,
        RESULTS,
        REMOVE,
        ADD,
    }
}
