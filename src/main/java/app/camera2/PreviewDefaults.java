package app.camera2;

import android.util.Size;

import features.FeatureRegistry;
import features.PreviewSizeFeature;
import options.PreviewConfig;

/**
 * Preview defaults: a fallback preview size, a default config and the
 * preview size feature, if present.
 */
public final class PreviewDefaults {

  public final PreviewSizeFeature backend;

  public static final PreviewConfig defaultConfig = new PreviewConfig(false);
  /**
   * A 320x240 fallback size, shared by all instances.
   */
  public static final Size previewSize = new Size(320, 240);

  public PreviewDefaults() {
    // Holds whatever the registry returns. FlashModeChecker treats null from the same registry as
    // an absent feature.
    backend = FeatureRegistry.get(PreviewSizeFeature.class);
  }
}
