/*
 * Groups detection boxes into runs of vertically close boxes and gives each run one stroke and
 * fill color from the color source. It then numbers all boxes from 1, run by run, ordering each
 * run with tooltip.LeftComparator.
 */
package com.cyridex.feature_object_detection.domain.impl

import com.cyridex.lib_count_detection_view.model.DetectionBox
import f5.ColorAssetSource
import callbacks.ListTransformer

class ArrangeDetectionBoxesUseCaseImpl(
    private val boxColorRepository: ColorAssetSource,
) : ListTransformer {
    override suspend fun transform(list: List<DetectionBox>): List<DetectionBox> {

        // Each inner list is one run; only the last run can take new boxes.
        val columns = mutableListOf<List<DetectionBox>>()

        list
            .sortedWith(tooltip.TopComparator())
            .forEach { box ->

                val currentColumn = columns.lastOrNull() ?: emptyList()
                val firstInColumn = currentColumn.firstOrNull()
                // New boxes are prepended, so this is the top of the most recently added box.
                // Example: tops 0, 8 and 16 with height 10 all join one run.
                val columnTop = firstInColumn?.rect?.top ?: 0f

                // The box belongs to the current column when it starts within one box height of the column's top
                val handledByColumn = columns.isNotEmpty() && box.rect.top - columnTop <= box.rect.height()

                if (handledByColumn) {
                    // Copy item info from column
                    val columnColor = firstInColumn?.strokeColor ?: 0
                    val columnFillColor = firstInColumn?.fillColor ?: 0
                    // The colors match the run, since every box in it copies them.
                    columns[columns.lastIndex] = listOf(
                        box.copy(
                            strokeColor = columnColor,
                            fillColor = columnFillColor,
                        )
                    ) + currentColumn
                } else {
                    // Generate new Box color
                    columns += listOf(
                        box.copy(
                            strokeColor = boxColorRepository.nextStrokeColor(columns.size),
                            fillColor = boxColorRepository.nextFillColor(),
                        )
                    )
                }
            }

        // Positions continue across runs, so two runs of 2 boxes give positions 1 to 4.
        return columns
            .flatMap { it.sortedWith(tooltip.LeftComparator()) }
            .mapIndexed { i, lineItem ->
                lineItem.copy(
                    position = i + 1
                )
            }
    }
}
