/*
 * Gathers static helpers for byte and stream handling: hex encoding, closing while discarding
 * checked exceptions, widening int arrays to long arrays, and copying streams. copy runs to end of
 * stream, and copyLimited moves an exact byte count. Two nested classes wrap android.system.Os
 * descriptor calls and setting a MediaMetadataRetriever data source. No method keeps state, and
 * the two copy methods leave both streams open.
 */
package app.io;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public final class IoUtils {
    /**
     * Emits two lowercase hex digits per byte; %x on a Byte adds 256 to negative values, so {0x0a,
     * -1} gives "0aff". An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return sb.toString();
    }

    /**
     * Null is ignored; unchecked exceptions from close propagate, and checked ones are discarded.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is widened into a new array, and a long[] is returned as the same instance; any
     * other type, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * Reads in 8192-byte chunks until read returns -1; a read of 0 just loops again.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            } else {
                outputStream.write(buffer, 0, read);
            }
        }
    }

    // Copies exactly the given number of bytes, failing if the source delivers fewer.
    public static void copyLimited(InputStream source, OutputStream outputStream, int remaining) throws IOException {
        byte[] buffer = new byte[8192];
        // Example: remaining 10000 takes a chunk of 8192, then one of 1808. Each read must return
        // the full chunk, and a shorter read throws even if more data would follow. A remaining of
        // zero or less copies nothing.
        while (remaining > 0) {
            int chunk = Math.min(remaining, 8192);
            int read = source.read(buffer, 0, chunk);
            if (read != chunk) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
            remaining -= read;
            // Bytes are written only after the length check, so a failed chunk writes nothing.
            outputStream.write(buffer, 0, read);
        }
    }

    public static final class FileDescriptorOps {
        /**
         * These are thin wrappers over android.system.Os, and failures surface as ErrnoException.
         */
        public static void close(FileDescriptor fileDescriptor) throws ErrnoException {
            Os.close(fileDescriptor);
        }

        public static FileDescriptor dup(FileDescriptor fileDescriptor) throws ErrnoException {
            return Os.dup(fileDescriptor);
        }

        /**
         * Returns the resulting offset; whence takes the Os seek constants.
         */
        public static long seek(FileDescriptor fileDescriptor, long offset, int whence) throws ErrnoException {
            return Os.lseek(fileDescriptor, offset, whence);
        }
    }

    public static final class MediaRetrieverOps {
        public static void setSource(MediaMetadataRetriever mediaMetadataRetriever, MediaDataSource mediaDataSource) {
            mediaMetadataRetriever.setDataSource(mediaDataSource);
        }
    }
}
