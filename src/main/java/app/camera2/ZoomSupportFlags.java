package app.camera2;

import features.ZoomFeature;

/**
 * Holder class containing zoom logic flags.
 */
public final class ZoomSupportFlags {
  public final boolean hasZoomSupport;

  public ZoomSupportFlags(TypedHolder extensions) {
    // Any subclass of ZoomFeature counts, unlike the exact-class check in CaptureFlags.
    this.hasZoomSupport = extensions.hasInstanceOf(ZoomFeature.class);
  }
}
