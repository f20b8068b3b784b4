/*
 * Records whether the extension list holds an exact CaptureFeature instance, subclasses excluded;
 * enabled starts false and can change.
 */
package app.camera2;

import features.CaptureFeature;

/**
 * Holder class containing capture feature flags.
 */
public final class CaptureFlags {
  public final boolean supported;
  public boolean enabled = false;

  public CaptureFlags(TypedHolder extensions) {
    this.supported = extensions.findInstanceOf(CaptureFeature.class) != null;
  }
}
