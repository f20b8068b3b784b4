package app.main.callbacks;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Suspending save of a bitmap into a folder, resuming with the Uri written.
 */
public interface BitmapUriSaver {
    Object save(Uri folderUri, Bitmap bitmap, Continuation<? super Uri> continuation);
}
