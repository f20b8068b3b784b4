/*
 * Insets every item horizontally by the same margin.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a horizontal margin of [margin] px on both sides of each page.
 */
class MarginItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only left and right are set; top and bottom stay as RecyclerView passes them in.
        outRect.left = margin
        outRect.right = margin
    }
}
