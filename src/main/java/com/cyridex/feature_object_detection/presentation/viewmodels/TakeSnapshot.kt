/*
 * Renders one image item and its current boxes into the given DetectionView, then captures the
 * view as a bitmap and saves it through bitmapUriSaver. On success it appends the saved uri and
 * the box count to the caller's lists.
 */
package com.cyridex.feature_object_detection.presentation.viewmodels

import android.net.Uri
import androidx.core.view.drawToBitmap
import com.cyridex.lib_count_detection_view.DetectionView
import com.cyridex.lib_ui_core.utils.loadWithGlideSync
import app.detection.DetectionImageItem
import app.detection.copy

internal suspend fun takeSnapshot(
    it: DetectionImageItem,
    view: DetectionView,
    model: DetectionViewModel,
    uris: MutableList<Uri>,
    counts: MutableList<Int>,
) {
    it.itemHistoryStack.peek().detectionBoxes?.let(view::setDetectionBoxes)

    view.imageView.loadWithGlideSync(it.uri)

    // drawToBitmap throws if the view is not laid out, and any exception ends the call with
    // nothing added.
    val bitmap = try {
        view.drawToBitmap()
    } catch (e: Exception) {
        null
    } ?: return

    val uri = model.bitmapUriSaver.save(source = it.uri, bitmap = bitmap)
    // The uri and the count are added together or not at all, which keeps both lists
    // index-aligned.
    if (uri != null) {
        val count = it.itemHistoryStack.peek().detectionBoxes?.size ?: 0
        uris.add(uri)
        counts.add(count)
    }
}
