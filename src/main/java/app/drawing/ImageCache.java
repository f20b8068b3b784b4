package app.drawing;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * Every caller shares one cache through INSTANCE.
 */
public final class ImageCache {

    // Common static instance
    public static final ImageCache INSTANCE = new ImageCache();

    // Cache keyed by string, created with a size of 20
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
}
