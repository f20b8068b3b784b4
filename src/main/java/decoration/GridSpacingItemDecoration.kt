/*
 * Spaces a RecyclerView grid's items with offsets on all four sides.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontal] pixels between a grid's columns and [vertical] pixels between its rows.
 */
class GridSpacingItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half of the gap, so neighbours add up to the full gap. For example,
        // horizontal 16 gives 8 per side, 16 between columns and 8 at the outer edges.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2)
    }
}
