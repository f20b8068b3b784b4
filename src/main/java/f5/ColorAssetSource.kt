/*
 * Supplies the colours used for detection boxes.
 */
package f5

/** The colours of the boxes: one stroke colour per column, and a fill colour. */
interface ColorAssetSource {
    fun nextStrokeColor(columnIndex: Int): Int

    fun nextFillColor(): Int
}
