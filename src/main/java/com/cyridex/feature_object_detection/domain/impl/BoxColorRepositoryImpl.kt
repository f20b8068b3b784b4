/*
 * Colors for detection boxes: a stroke that cycles by column and one fill for every box.
 */
package com.cyridex.feature_object_detection.domain.impl

import android.graphics.Color
import f5.ColorAssetSource

/**
 * A palette that tells neighbouring columns of boxes apart. The fill is a translucent dark, under
 * which the white number reads on light and dark pictures alike.
 */
class BoxColorRepositoryImpl : ColorAssetSource {
    private val strokes = intArrayOf(Color.rgb(255, 87, 34), Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(156, 39, 176))

    /**
     * Column 5 takes strokes[1]; a negative columnIndex gives a negative remainder and an index
     * out of range.
     */
    override fun nextStrokeColor(columnIndex: Int) = strokes[columnIndex % strokes.size]

    override fun nextFillColor() = Color.argb(140, 0, 0, 0)
}
