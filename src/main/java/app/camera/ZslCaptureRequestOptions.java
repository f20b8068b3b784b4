/*
 * Extends the base option unpacking with a zero-shutter-lag setting. After the base class fills
 * the builder, it reads the mode option and, only when ZslQuirk is registered, maps it to
 * CONTROL_ENABLE_ZSL. The resulting options are then added to the builder.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

import camera2config.RequestOptions;
import quirks.QuirkRegistry;
import quirks.ZslQuirk;
import workarounds.ZslWorkaround;

public final class ZslCaptureRequestOptions extends CaptureOptionUnpacker {
    public final ZslWorkaround zslHelper;
    public static final ZslCaptureRequestOptions DEFAULT = new ZslCaptureRequestOptions(new ZslWorkaround());

    public ZslCaptureRequestOptions(ZslWorkaround zslHelper) {
        this.zslHelper = zslHelper;
    }

    @Override
    public final void a(androidx.camera.core.impl.i_2 config, androidx.camera.core.impl.e_2.a_2 builder) {
        // The base class fills the builder first, so the options added here come after its
        // options.
        super.a(config, builder);
        androidx.camera.core.impl.m_2 options = androidx.camera.core.impl.m_2.C();
        androidx.camera.core.impl.a_2 modeOption = androidx.camera.core.impl.i_2.y;
        if (config.c(modeOption)) {
            ZslWorkaround helper = this.zslHelper;
            int intValue = (Integer) config.b(modeOption);
            helper.getClass();
            // Without a registered ZslQuirk the mode is ignored and the options added below stay
            // empty.
            if (((ZslQuirk) QuirkRegistry.get(ZslQuirk.class)) != null) {
                // Mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false; any other
                // value leaves it unset.
                if (intValue == 0) {
                    options.F(RequestOptions.forCaptureRequestKey(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
                } else if (intValue == 1) {
                    options.F(RequestOptions.forCaptureRequestKey(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
                }
            }
        }
        // Added even when empty, so the builder receives a RequestOptions on every call.
        builder.c(new RequestOptions(androidx.camera.core.impl.n_2.B(options)));
    }
}
