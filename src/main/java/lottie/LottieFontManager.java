/*
 * Resolves an Android AssetManager from the view hosting a Lottie drawable, and starts with empty
 * font caches and a default font file extension.
 */
package lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;

public final class LottieFontManager {
    public final AssetManager assets;
    public final MutablePair fontCache = new MutablePair();
    public final HashMap fontFamilies = new HashMap();
    public final HashMap fonts = new HashMap();
    public String fontExtension = ".ttf";

    public LottieFontManager(Drawable.Callback callback) {
        AssetManager assetManager;
        // A callback that is not a View gives no context to read assets from, so assets stays null
        // and a warning is logged.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }
        this.assets = assetManager;
    }
}
