/*
 * Holds an immutable set of image extensions; callers must lowercase an extension before checking
 * it.
 */
package formats;

import java.util.Set;

/**
 * Extensions (lowercase) of the image files the library lists.
 */
public final class SupportedExtensions {
    public static final Set<String> imageExtensions = Set.of("jpg", "jpeg", "png", "webp", "bmp", "heic");

    private SupportedExtensions() {
    }
}
