package app.drawing;

import v8.h_2;

/**
 * Every caller shares one cache through INSTANCE.
 */
public final class ImageCache {

    // Common static instance
    public static final ImageCache INSTANCE = new ImageCache();

    // Cache keyed by string, created with a size of 20
    public final i0.f_2<String, h_2> cache = new i0.f_2<>(20);
}
