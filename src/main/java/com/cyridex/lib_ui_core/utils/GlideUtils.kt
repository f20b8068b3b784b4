package com.cyridex.lib_ui_core.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads the image at [uri] (none for null) into the view; [onLoadSuccess] runs once it is shown.
 */
@JvmOverloads
fun ImageView.loadImage(uri: Uri?, onLoadSuccess: (() -> Unit)? = null) {
    Glide.with(this).load(uri).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            onLoadSuccess?.invoke()
            return false
        }
    }).into(this)
}
