/*
 * Holds what image loading for a Lottie drawable needs: a normalized images folder path, a map of
 * image assets and an Android context taken from the host view. When the callback is not a View,
 * it logs a warning and falls back to an empty map and a null context.
 */
package lottie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public final class ImageAssetManager {
    public static final Object LOCK = new Object();
    public final Context context;
    public final String imagesFolder;
    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder2, ImageAssetDelegate delegate, Map<String, LottieImageAsset> map) {
        // Appends a slash unless the path is null, empty or already ends with one, so "img"
        // becomes "img/" and "img/" stays as it is.
        String str = imagesFolder2;
        if (!(TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/')) {
            str = str + '/';
        }
        this.imagesFolder = str;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.imageAssets = map;
        }
    }
}
