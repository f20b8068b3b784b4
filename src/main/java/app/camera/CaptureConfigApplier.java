/*
 * Fills a session config builder from a use-case config in a fixed order. First it copies the
 * default session config's template type, device and session callbacks, capture callbacks and
 * implementation options. Then it layers on values read from the config's camera2 request options,
 * using locally built defaults for any that are absent. The request options derived from the
 * config are added last.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.Config;

import camera2config.EventCallback;
import camera2config.EventCallbackList;
import camera2config.RequestOptions;
import cameraimpl.CaptureCallback;
import requestopts.RequestConfig;

import java.util.List;

public final class CaptureConfigApplier implements androidx.camera.core.impl.q_2.d_2 {
    public static final CaptureConfigApplier INSTANCE = new CaptureConfigApplier();

    @Override
    public final void a(androidx.camera.core.impl.s_2<?> config, androidx.camera.core.impl.q_2.b_2 builder) {
        androidx.camera.core.impl.q_2 defaultConfig = config.n();
        Config implOptions = androidx.camera.core.impl.n_2.z;
        // When the config has no default session config, the template type comes from a freshly
        // created q_2 and the options start from n_2.z.
        int templateType = androidx.camera.core.impl.q_2.a().f.c;
        if (defaultConfig != null) {
            templateType = defaultConfig.f.c;
            // Device callbacks are added only when not already present, so a callback shared by
            // both sources is registered once.
            for (CameraDevice.StateCallback deviceCallback : defaultConfig.b) {
                if (builder.c.contains(deviceCallback)) {
                    continue;
                }
                builder.c.add(deviceCallback);
            }
            for (CameraCaptureSession.StateCallback sessionCallback : defaultConfig.c) {
                builder.b(sessionCallback);
            }
            List<CaptureCallback> captureCallbacks = defaultConfig.f.d;
            builder.b.a(captureCallbacks);
            implOptions = defaultConfig.f.b;
        }
        androidx.camera.core.impl.e_2.a_2 captureBuilder = builder.b;
        captureBuilder.getClass();
        // The capture builder's options are replaced, not merged, by options built from
        // implOptions.
        captureBuilder.b = androidx.camera.core.impl.m_2.D(implOptions);
        Object templateOption = RequestOptions.TEMPLATE_TYPE;
        // A template type set in the config overrides the one taken from the default session
        // config.
        int intValue = (Integer) config.f(RequestOptions.TEMPLATE_TYPE, templateType);
        builder.b.c = intValue;
        // Each callback option falls back to a new default callback when the config does not set
        // one.
        DefaultDeviceStateCallback defaultDeviceCallback = new DefaultDeviceStateCallback();
        CameraDevice.StateCallback deviceStateCallback = config.f(RequestOptions.DEVICE_STATE_CALLBACK, defaultDeviceCallback);
        if (!builder.c.contains(deviceStateCallback)) {
            builder.c.add(deviceStateCallback);
        }
        DefaultSessionStateCallback defaultSessionCallback = new DefaultSessionStateCallback();
        builder.b(config.f(RequestOptions.SESSION_STATE_CALLBACK, defaultSessionCallback));
        DefaultCaptureCallback defaultCaptureCallback = new DefaultCaptureCallback();
        CameraCaptureSession.CaptureCallback captureCallback = config.f(RequestOptions.CAPTURE_CALLBACK, defaultCaptureCallback);
        // The capture callback is registered wrapped in a CaptureCallbackWrapper rather than
        // directly.
        builder.a(new CaptureCallbackWrapper(captureCallback));
        androidx.camera.core.impl.m_2 options = androidx.camera.core.impl.m_2.C();
        androidx.camera.core.impl.a_2 eventOption = RequestOptions.EVENT_CALLBACKS;
        // With no event callbacks configured, an empty EventCallbackList is stored so the option
        // is always present.
        EventCallback[] noCallbacks = new EventCallback[0];
        options.F(eventOption, config.f(eventOption, new EventCallbackList(noCallbacks)));
        androidx.camera.core.impl.a_2 extraOption = RequestOptions.EXTRA_OPTION;
        // The extra option is stored even when the config has none, in which case its value is
        // null.
        options.F(extraOption, config.f(extraOption, null));
        builder.b.c(options);
        // Added after the event and extra options, so this builder receives both option sets in
        // that order.
        RequestConfig requestConfig = RequestConfig.Builder.from(config).build();
        builder.b.c(requestConfig);
    }
}
