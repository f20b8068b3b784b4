/*
 * Shows a dimmed full-screen overlay that hosts tooltip cards and icon images placed on top of
 * other screens. It starts hidden and clickable, and nothing here makes it visible. Each show
 * method inflates a new card and measures it against this view's current measured size. It then
 * positions the card by hand and adds it. Because onLayout does nothing, those hand-set bounds are
 * final, so the overlay must already have been measured, or the cards are placed against a zero
 * size. The card's button reports an index through gotItListener, which lets the caller tell the
 * tooltips apart.
 */
package com.cyridex.feature_object_detection.presentation.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.cyridex.feature_object_detection.databinding.ViewCorrectionTooltipBinding
import com.countthis.count.things.counting.template.counter.R
import utils.dp

class CorrectionTooltipView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0) {

    var plusView: View? = null
    var minusView: View? = null

    /**
     * Receives 1 or another index from showTooltip and 0 from showAddOrRemoveHint.
     */
    var gotItListener: ((itemIndex: Int) -> Unit)? = null

    init {
        visibility = GONE
        background = ColorDrawable(ContextCompat.getColor(context, R.color.colorBlack70))
        // Being clickable makes the dimmed area consume taps so they do not reach the views
        // underneath.
        isClickable = true
    }

    fun showTooltip(itemIndex: Int) {
        val binding = ViewCorrectionTooltipBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        )

        // Index 1 selects the add text, and any other index, including 0, selects the remove text.
        binding.contentTextView.text = context.getString(
            if (itemIndex == 1) R.string.tooltip_add else R.string.tooltip_remove
        )
        binding.gotItButton.setOnClickListener { gotItListener?.invoke(itemIndex) }

        binding.root.layoutParams = LayoutParams(dp(256), LayoutParams.WRAP_CONTENT)

        // A fixed 256dp width turns into an EXACTLY spec even under AT_MOST, so the card keeps
        // that width when the overlay is narrower. The wrap_content height is capped at the
        // overlay height.
        measureChild(
            binding.root,
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )
        // Centers the card: an overlay 1080px wide with a card 768px wide gives left = 540 - 384 =
        // 156.
        val left = (measuredWidth / 2) - (binding.root.measuredWidth / 2)
        val top = (measuredHeight / 2) - (binding.root.measuredHeight / 2)

        binding.root.layout(
            left, top,
            left + binding.root.measuredWidth,
            top + binding.root.measuredHeight
        )

        addView(binding.root)
    }

    /**
     * Works like showTooltip but uses a wider card and fixed text, places the card at the given
     * top in this view's coordinates, and reports index 0.
     */
    fun showAddOrRemoveHint(top: Int) {
        val binding = ViewCorrectionTooltipBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        )

        binding.contentTextView.text = context.getString(R.string.tooltip_add_or_remove)
        binding.gotItButton.setOnClickListener { gotItListener?.invoke(0) }

        binding.root.layoutParams = LayoutParams(dp(296), LayoutParams.WRAP_CONTENT)

        measureChild(
            binding.root,
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )

        // Aligned to the right edge with a 16dp margin
        binding.root.layout(
            measuredWidth - dp(16) - binding.root.measuredWidth, top,
            measuredWidth - dp(16),
            top + binding.root.measuredHeight
        )

        addView(binding.root)
    }

    /**
     * Adds an ImageView showing iconRes over the area of targetView and returns that image.
     */
    fun addIconOverlay(
        @DrawableRes iconRes: Int,
        targetView: View,
    ) = ImageView(context).apply {
        // Copies the target's layout params so the icon takes on the same size rules.
        layoutParams = LayoutParams(targetView.layoutParams)
        setImageResource(iconRes)
        scaleType = ImageView.ScaleType.CENTER

        // X comes from screen coordinates while y comes from targetView.y, which is relative to
        // the target's parent. The two axes therefore match this overlay only when its own origin
        // lines up with those references.
        val targetViewLocation = IntArray(2).apply {
            targetView.getLocationOnScreen(this)
        }
        layout(
            targetViewLocation[0],
            targetView.y.toInt(),
            targetViewLocation[0] + targetView.measuredWidth,
            targetView.y.toInt() + targetView.measuredHeight
        )
    }.also {
        this@CorrectionTooltipView.addView(it)
    }

    /**
     * Does nothing, so children keep the bounds set by the show methods and a later layout pass
     * never moves them.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit
}
