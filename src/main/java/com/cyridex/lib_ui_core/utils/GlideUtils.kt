/*
 * Loads images into an ImageView with Glide in two ways. loadImage queues an asynchronous request
 * and reports success through a callback. loadWithGlideSync suspends until the drawable is decoded
 * and then sets it on the view itself.
 */
package com.cyridex.lib_ui_core.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image at [uri] (none for null) into the view; [onLoadSuccess] runs once it is shown.
 * [originalSize] keeps the image's own pixels (not scaled to the view's size at that moment), so
 * that positions in the shown image are positions in the picture.
 */
@JvmOverloads
fun ImageView.loadImage(uri: Uri?, onLoadSuccess: (() -> Unit)? = null, originalSize: Boolean = false) {
    val request = Glide.with(this).load(uri)
    (if (originalSize) request.override(Target.SIZE_ORIGINAL) else request).listener(object : RequestListener<Drawable> {
        // Returning false in both callbacks leaves Glide to update the view in its usual way.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoadSuccess?.invoke()
            return false
        }
    }).into(this)
}

/** Loads the image at its own size (as the detection screen shows it) off the main thread and shows it before returning. */
suspend fun ImageView.loadWithGlideSync(uri: Uri) {
    val drawable = withContext(Dispatchers.IO) {
        // submit().get() blocks until decoding ends and throws if loading fails. For that reason
        // it runs on the IO dispatcher, and a failure leaves the suspend call as an exception.
        Glide.with(this@loadWithGlideSync).load(uri).submit().get()
    }
    // Runs after withContext has returned to the caller's dispatcher, which must be the main
    // thread because this touches the view.
    setImageDrawable(drawable)
}
