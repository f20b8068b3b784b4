/*
 * Layout listeners that place correction-tooltip overlays once a menu icon's bounds are known. The
 * base class acts on the first layout callback, removes itself and hands the icon to a subclass's
 * show. Each show calls the tooltip view's addIconOverlay, and some also call showAddOrRemoveHint
 * or showTooltip.
 */
package tooltip

import android.view.View
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_object_detection.presentation.views.CorrectionTooltipView

/** Once a menu icon is laid out, puts its overlay (and its tooltip) over it, then stops listening. */
abstract class IconLayoutChangeListener(private val tooltipView: CorrectionTooltipView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // The listener removes itself first, so a later relayout never adds the overlay a second
        // time.
        v.removeOnLayoutChangeListener(this)
        tooltipView.show(v)
    }

    abstract fun CorrectionTooltipView.show(icon: View)
}

class PlusBothLayoutChangeListener(view: CorrectionTooltipView) : IconLayoutChangeListener(view) {
    /**
     * The hint is placed at the bottom edge of the overlay just added, so it sits below the icon.
     */
    override fun CorrectionTooltipView.show(icon: View) =
        showAddOrRemoveHint(top = addIconOverlay(R.drawable.ic_circle_plus_tooltip, icon).bottom)
}

class MinusBothLayoutChangeListener(view: CorrectionTooltipView) : IconLayoutChangeListener(view) {
    override fun CorrectionTooltipView.show(icon: View) {
        addIconOverlay(R.drawable.ic_circle_minus_tooltip, icon)
    }
}

class PlusLayoutChangeListener(view: CorrectionTooltipView) : IconLayoutChangeListener(view) {
    override fun CorrectionTooltipView.show(icon: View) {
        addIconOverlay(R.drawable.ic_active_circle_plus, icon)
        showTooltip(1)
    }
}

class MinusLayoutChangeListener(view: CorrectionTooltipView) : IconLayoutChangeListener(view) {
    override fun CorrectionTooltipView.show(icon: View) {
        addIconOverlay(R.drawable.ic_active_minus, icon)
        showTooltip(2)
    }
}
