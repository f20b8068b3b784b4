/*
 * Declares one read operation that takes an Android Uri and returns Object.
 */
package provider;

import android.net.Uri;

/**
 * Reads the whole content behind a Uri; an unreadable Uri gives an empty array.
 */
public interface BytesReader {
	Object read(Uri uri);
}
