/*
 * Adapts ContentRepository to the BitmapUriSaver callback.
 */
package app.content.bridge;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.net.Uri;

import app.main.callbacks.BitmapUriSaver;

import repository.ContentRepository;

public final class ContentBitmapSaver implements BitmapUriSaver {

    public final ContentRepository contentRepository;

    public ContentBitmapSaver(ContentRepository contentRepository) {
        this.contentRepository = contentRepository;
    }

    /**
     * Hands uri and bitmap to saveBitmap and returns the repository's result unchanged; the
     * continuation is not handed to the repository.
     */
    @Override
    public Object save(Uri uri, Bitmap bitmap, Continuation<? super Uri> continuation) {
        return this.contentRepository.saveBitmap(uri, bitmap);
    }



}
