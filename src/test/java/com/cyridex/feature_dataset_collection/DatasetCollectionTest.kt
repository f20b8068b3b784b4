package com.cyridex.feature_dataset_collection

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.backend.DatasetUploadHandler
import com.cyridex.count.activity
import com.cyridex.count.awaitLeaving
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.KeyValueStorage
import usecases.CheckDatasetCollectionAllowedUseCase
import usecases.CheckShowDatasetCollectionPermissionRequestUseCase
import usecases.SaveLogsUseCase

/** Dataset collection: the permission dialog and the upload of a count's corrections. */
@RunWith(RobolectricTestRunner::class)
class DatasetCollectionTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("backend.url")
        resetApp()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private lateinit var activity: FragmentActivity

    /** Opens the dialog from the detection graph, presses [buttons] in turn and gives the result the dialog sent. */
    private fun answerDialog(vararg buttons: Int): Int? {
        koin<KeyValueStorage>().putBoolean(StorageKey.ONBOARDING_AND_INITIAL_SUBSCRIPTION_SHOWN, true)
        val nav = launchApp()
        nav.awaitLeaving(R.id.splashFragment)
        nav.navigate(
            R.id.feature_object_detection_navigation_graph,
            app.detection.ui.DetectionArgs(arrayOf(android.net.Uri.EMPTY), com.cyridex.lib_detection_core.domain.models.Category.PIPES, null, false).toBundle(),
        )
        activity = nav.activity as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        var result: Int? = null
        host.childFragmentManager.setFragmentResultListener("DatasetPermissionDialogFragment", activity) { _, it ->
            result = it.getInt("DatasetPermissionDialogFragment")
        }
        nav.navigate(R.id.showMelsaTroPermissionDialog)
        val dialog = { (host.childFragmentManager.fragments.lastOrNull() as? DialogFragment)?.dialog }
        buttons.forEach { button ->
            awaitUntil { dialog()?.findViewById<View>(button) != null }
            dialog()!!.findViewById<View>(button)!!.performClick()
        }
        awaitUntil { result != null && nav.currentDestination?.id == R.id.detectionFragment }
        return result
    }

    @Test
    fun allowingInTheDialogAllowsUploadsAndIsNotAskedAgain() = runBlocking {
        assertEquals(true, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
        assertEquals(Activity.RESULT_OK, answerDialog(R.id.allowButton))
        assertEquals(true, koin<CheckDatasetCollectionAllowedUseCase>()())
        assertEquals(false, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
    }

    @Test
    fun thePrivacyPolicyOpensFromTheDialogAndDecliningAllowsNoUploads() = runBlocking {
        assertEquals(Activity.RESULT_CANCELED, answerDialog(R.id.privacyButton, R.id.declineButton))
        assertEquals("https://company.example/android/privacy", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(false, koin<CheckDatasetCollectionAllowedUseCase>()())
        assertEquals(false, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
    }

    @Test
    fun theUploadCarriesTheImageTheCorrectionsAndTheTimings() = runBlocking {
        val handler = DatasetUploadHandler()
        server.createContext("/datasets", handler)
        server.start()
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        val activity = launchApp().activity
        val file = File(activity.cacheDir, "page.jpg")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val upload = koin<SaveLogsUseCase>()

        upload(Uri.fromFile(file), "d1", listOf(1.5f to 2f), listOf("b7", "b9"), 1200, 3400)
        upload(Uri.fromFile(file), "d2", emptyList(), emptyList(), null, 800)

        assertEquals(2, handler.count)
        val (full, detection) = handler.uploads
        assertEquals(listOf("d1", "logs", file.path), listOf(full.datasetId, full.kind, full.fileName))
        assertArrayEquals(file.readBytes(), full.image)
        assertEquals(
            mapOf("added_detections" to "[[1.5, 2.0]]", "deleted_detections" to "[b7, b9]", "template_time" to "1200", "count_time" to "3400"),
            full.texts,
        )
        assertEquals(listOf("d2", "detection-logs"), listOf(detection.datasetId, detection.kind))
        assertEquals(mapOf("added_detections" to "[]", "deleted_detections" to "[]", "detect_time" to "800"), detection.texts)
    }
}
