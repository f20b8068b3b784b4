package com.cyridex.feature_take_photo

import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.fragment.app.FragmentActivity
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitLeaving
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.lib_data_core.data.storage.StorageKey
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class CameraProbeTest {
    @After
    fun tearDown() = resetApp()

    @Test
    fun probe() {
        get<KeyValueStorage>(KeyValueStorage::class.java).putBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN, true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val nav = launchApp()
        nav.awaitLeaving(R.id.splashFragment)
        nav.navigate(R.id.openTakePictureFragment)
        awaitUntil { nav.activity.findViewById<android.view.View>(R.id.categoriesContainer)?.visibility == android.view.View.VISIBLE }
        println("DEST " + nav.currentDestination)
        repeat(40) { awaitUntil { true }; Thread.sleep(50) }
        val root = nav.activity.findViewById<android.view.View>(R.id.cameraPreviewView) as androidx.camera.view.PreviewView
        println("CONTROLLER " + root.controller + " init " + root.controller?.initializationFuture?.isDone)
        awaitUntil { root.controller!!.initializationFuture.isDone }
        try { root.controller?.initializationFuture?.get() } catch (e: Exception) { e.printStackTrace() }
        val f = java.io.File(app.cacheDir, "x.jpg")
        var res: Any? = null
        root.controller!!.takePicture(androidx.camera.core.ImageCapture.OutputFileOptions.Builder(f).build(), androidx.core.content.ContextCompat.getMainExecutor(app), object : androidx.camera.core.ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(o: androidx.camera.core.ImageCapture.OutputFileResults) { res = o.savedUri }
            override fun onError(e: androidx.camera.core.ImageCaptureException) { res = e; e.printStackTrace() }
        })
        try { awaitUntil { res != null } } catch (e: Throwable) { println("NO RESULT") }
        println("RES " + res + " " + f.length() + " " + android.graphics.BitmapFactory.decodeFile(f.path)?.let { it.width.toString() + "x" + it.height + " px " + Integer.toHexString(it.getPixel(120,140)) + " " + Integer.toHexString(it.getPixel(5,5)) })
        println("CAMINFO " + root.controller?.cameraInfo + " zoom " + root.controller?.zoomState?.value)
    }
}
