/*
 * Helpers for the library screen: the grid's column count, off-screen rendering of batch pages
 * into bitmaps, and the share sheet. gridSpanCount divides as integers and never returns less than
 * one, e.g. 1080 / (300 + 16) = 3. The divisor itemWidthPx + spacingPx must be above zero.
 */
package com.cyridex.feature_main_screen.presentation.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenSharebleBatchImageBinding
import com.cyridex.feature_main_screen.domain.models.BatchContent

/**
 * How many grid columns of [itemWidthPx] with [spacingPx] between them fit the screen's width.
 */
fun gridSpanCount(context: Context, itemWidthPx: Int, spacingPx: Int): Int =
    (context.resources.displayMetrics.widthPixels / (itemWidthPx + spacingPx)).coerceAtLeast(1)

/**
 * Draws each page of a batch with its own count and the batch's total, for sharing; each pair
 * keeps the page's (file) uri.
 */
fun drawBatchContent(context: Context, batchContent: BatchContent): List<Pair<Uri, Bitmap>> {
    // One total serves all pages: counts 3, 5 and 2 give each page its own count beside 10.
    val total = batchContent.batchItems.sumOf { it.objectsCount }
    return batchContent.batchItems.map { page ->
        val binding = FeatureMainScreenSharebleBatchImageBinding.inflate(LayoutInflater.from(context))
        // toFile throws for a uri that is not a file uri, and a file that cannot be decoded yields
        // null and an empty image.
        binding.resultImageView.setImageBitmap(BitmapFactory.decodeFile(page.imageUri.toFile().path))
        binding.objectCountTextView.text = page.objectsCount.toString()
        binding.totalCountTextView.text = total.toString()
        val root = binding.root
        val width = context.resources.displayMetrics.widthPixels
        // EXACTLY fixes the width to the screen, while UNSPECIFIED lets the height grow to fit the
        // content.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // Without layout, the views keep zero bounds and draw nothing.
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // createBitmap rejects a zero side, hence the floor of one.
        val bitmap = Bitmap.createBitmap(root.measuredWidth.coerceAtLeast(1), root.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        page.imageUri to bitmap
    }
}

/**
 * Opens the system share sheet for the images; file uris are handed on through the app's
 * FileProvider.
 */
fun Context.sharePhotos(uris: List<Uri>) {
    // An empty list opens no chooser.
    if (uris.isEmpty()) return
    val shared = ArrayList(uris.map {
        // File uris are wrapped under the app's package-based authority so other apps can read
        // them, and other schemes pass through unchanged.
        if (it.scheme == "file") FileProvider.getUriForFile(this, "$packageName.provider", it.toFile()) else it
    })
    // ACTION_SEND carries one stream, while several need ACTION_SEND_MULTIPLE with an ArrayList,
    // hence the copy above.
    val intent = if (shared.size == 1) {
        Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shared.first())
    } else {
        Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, shared)
    }
    intent.type = "image/*"
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // NEW_TASK lets this start from a Context that is not an activity.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
