/*
 * Reports whether flash is in use for a batch of capture requests, answering false outright unless
 * the flash feature existed at construction and the caller's flag is set.
 */
package app.camera2;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;

import features.FeatureRegistry;
import features.FlashFeature;

/**
 * Checks whether any capture request uses a flash auto-exposure mode,
 * when the flash feature is present.
 */
public final class FlashModeChecker {

  public final boolean flashSupported;

  public FlashModeChecker() {
    flashSupported = FeatureRegistry.get(FlashFeature.class) != null;
  }

  public boolean containsFlashRequest(ArrayList<CaptureRequest> list, boolean flashEnabled) {

    if(!flashSupported){
      return false;
    }

    if(!flashEnabled){
      return false;
    }

    for (CaptureRequest request : list) {
      // Returns on the first request whose auto-exposure mode is auto-flash or always-flash; an
      // empty list yields false.
      int aeMode = request.get(CaptureRequest.CONTROL_AE_MODE);
      if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
              || aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
        return true;
      }
    }

    return false;
  }
}
