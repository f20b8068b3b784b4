package buffer;

import java.nio.ByteBuffer;

import extensions.KotlinExtensions;

/**
 * Base for readers of structures stored in a {@link ByteBuffer}.
 */
public class BufferReader {
	public ByteBuffer buffer;

	public int offset, count, limit;

	/**
	 * Every construction makes sure KotlinExtensions.defaultInstance is non-null before returning.
	 */
	public BufferReader() {
		// create the shared default instance on first use
		if (KotlinExtensions.defaultInstance == null) {
			KotlinExtensions.defaultInstance = new KotlinExtensions();
		}
	}

	/**
	 * Reads the short at {@code offset + i}, or 0 when {@code i} is not below {@code limit}.
	 */
	public final int getShort(int i) {
		// With limit 4, getShort(4) returns 0 without reading from buffer.
		return i < limit ? buffer.getShort(offset + i) : 0;
	}

}
