package app.platform;

import android.content.Context;
import android.net.Uri;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import logging.Logger;

import provider.BytesReader;

/**
 * Reads the whole content behind a URI into a byte array through the context's content resolver.
 * The stream is copied in 8 KiB chunks into an in-memory buffer and then closed. Any failure is
 * logged, and the result is an empty array rather than an exception.
 */
public final class UriBytesReader implements BytesReader {

    public final Context context;

    public UriBytesReader(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Object read(final Uri uri) {
        byte[] bytes = null;
        try {
            // openInputStream can return null. In that case bytes stays null and an empty array is
            // returned.
            final InputStream inputStream = this.context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                final byte[] readBytes;
                try {
                    // An existing BufferedInputStream is reused so the stream is not wrapped
                    // twice.
                    final InputStream buffered = (inputStream instanceof BufferedInputStream)
                            ? inputStream : new BufferedInputStream(inputStream, 8192);
                    // The buffer starts at 8192 bytes, or larger if available() estimates more.
                    // For example, an estimate of 20000 gives a capacity of 20000.
                    final ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, buffered.available()));
                    final byte[] chunk = new byte[8192];
                    while (true) {
                        final int read = buffered.read(chunk);
                        // read returns -1 at end of stream. A read of 0 bytes just loops again.
                        if (read < 0) {
                            break;
                        }
                        buffer.write(chunk, 0, read);
                    }
                    readBytes = buffer.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(readBytes, "buffer.toByteArray()");
                }
                catch (Throwable e) {
                    // Closes the stream with the failure as its cause, so a failure while closing
                    // is attached to it rather than hiding it. The original error is then rethrown
                    // to the outer catch.
                    CloseableKt.closeFinally(inputStream, e);
                    throw e;
                }
                // The bytes are only kept once the stream has been closed without error.
                CloseableKt.closeFinally(inputStream, null);
                bytes = readBytes;
            }
        }
        catch (Exception e) {
            // Opening, reading or closing errors, such as FileNotFoundException, are logged and
            // not passed on.
            Logger.INSTANCE.logException(e);
        }
        // The caller always gets a byte array, which is empty on a missing stream, on failure or
        // on empty content.
        return (bytes != null) ? bytes : new byte[0];
    }
}
