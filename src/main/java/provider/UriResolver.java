/*
 * Contract that maps an Android Uri to an untyped resolved object.
 */
package provider;

import android.net.Uri;

public interface UriResolver {
	Object resolve(Uri uri);
}
