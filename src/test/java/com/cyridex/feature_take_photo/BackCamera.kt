/*
 * Registers one back camera with Robolectric's CameraManager shadow so that CameraX has a device
 * to bind to. The registration describes the camera's facing, hardware level, sensor orientation,
 * maximum digital zoom, and the output formats and sizes it can stream.
 */
package com.cyridex.feature_take_photo

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Gives the machine a back camera, as Robolectric's camera shadows offer it, for CameraX to find. */
fun addBackCamera() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Returns early when a camera is already registered, so repeated calls leave a single camera
    // "0".
    if (manager.cameraIdList.isNotEmpty()) return
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    // JPEG (BLOB), YUV and PRIVATE outputs at two sizes
    val formats = intArrayOf(0x21, 0x23, 0x22)
    val sizes = listOf(320 to 240, 640 to 480, 1280 to 960)
    // Three formats times three sizes give nine configurations, each paired with a duration entry
    // of the same format and size.
    val configurations = formats.flatMap { f -> sizes.map { (w, h) -> StreamConfiguration(f, w, h, false) } }.toTypedArray()
    val durations = formats.flatMap { f -> sizes.map { (w, h) -> StreamConfigurationDuration(f, w, h, 33_333_333L) } }.toTypedArray()
    // The one durations array fills both duration arguments, and every other optional
    // configuration array stays null.
    val map = StreamConfigurationMap(
        configurations, durations, durations, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, false,
    )
    shadowOf(characteristics).apply {
        set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
    }
    shadowOf(manager).addCamera("0", characteristics)
}
