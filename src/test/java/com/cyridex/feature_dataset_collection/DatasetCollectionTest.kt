/*
 * These tests cover dataset collection, with the backend recording every upload in
 * backend.datasets. countAnswerAndFinish runs a detection through the real screens, answers the
 * request dialog and ends on the save screen. The first two tests check the use cases that decide
 * whether the request is due and whether collection is allowed, both before and after an answer.
 * The third test calls SaveLogsUseCase directly and checks each upload's fields. JUnit builds a
 * new instance for each test, so each test gets its own started backend, which tearDown stops
 * along with resetting the app.
 */
package com.cyridex.feature_dataset_collection

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.backend.BackendStandIn
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.feature_object_detection.countAndWait
import com.cyridex.feature_object_detection.openDetection
import com.cyridex.feature_object_detection.picture
import com.cyridex.lib_detection_core.domain.models.Category
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import usecases.CheckDatasetCollectionAllowedUseCase
import usecases.CheckShowDatasetCollectionPermissionRequestUseCase
import usecases.SaveLogsUseCase

/** Dataset collection: the request after a first count, and the upload of a count's corrections. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DatasetCollectionTest {

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
        resetApp()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * countAnswerAndFinish sets this, so a test can afterwards check which activities were started
     * from it.
     */
    private lateinit var activity: FragmentActivity

    /** Counts a picture, answers the dataset request that follows with [buttons] in turn, then taps Done. */
    private fun countAnswerAndFinish(vararg buttons: Int) {
        val screen = openDetection(backend.url, Category.PIPES, false, askDataset = true) { listOf(picture(it, "one", 20 to 20)) }
        activity = screen.requireActivity()
        val nav = screen.findNavController()
        screen.countAndWait()
        // The request is a dialog destination that opens only after the count has finished.
        awaitUntil { nav.currentDestination?.id == R.id.datasetPermissionDialogFragment }
        // The lambda is read again on every poll, because the dialog fragment and its window
        // appear only after navigation; it is taken as the last fragment of the screen's parent
        // manager.
        val dialog = { (screen.parentFragmentManager.fragments.lastOrNull() as? DialogFragment)?.dialog }
        // Each button is awaited before it is clicked, so after the privacy button the decline
        // button must still be in the open dialog.
        buttons.forEach { button ->
            awaitUntil { dialog()?.findViewById<View>(button) != null }
            dialog()!!.findViewById<View>(button)!!.performClick()
        }
        // Once the dialog closes the detection screen is current again, and Done is clicked only
        // after it becomes visible.
        awaitUntil { nav.currentDestination?.id == R.id.detectionFragment && screen.binding.buttonDone.isVisible }
        screen.binding.buttonDone.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.saveBatchFragment }
    }

    @Test
    fun allowingTheRequestAfterACountUploadsItAndIsNotAskedAgain() = runBlocking {
        // Before any count has been made, the request is due.
        assertEquals(true, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
        countAnswerAndFinish(R.id.allowButton)
        // The upload runs in the background, so its arrival is awaited rather than asserted at
        // once.
        awaitUntil { backend.datasets.count == 1 }
        assertEquals(true, koin<CheckDatasetCollectionAllowedUseCase>()())
        // Once the request has been answered, it is no longer due.
        assertEquals(false, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
    }

    @Test
    fun thePrivacyPolicyOpensFromTheRequestAndDecliningUploadsNothing() = runBlocking {
        countAnswerAndFinish(R.id.privacyButton, R.id.declineButton)
        // The privacy button starts a view intent for the policy page while the dialog stays open.
        assertEquals("https://company.example/android/privacy", shadowOf(activity).nextStartedActivity.dataString)
        // Declining sends nothing to the backend, and the request still counts as answered.
        assertEquals(0, backend.datasets.count)
        assertEquals(false, koin<CheckShowDatasetCollectionPermissionRequestUseCase>()())
    }

    @Test
    fun theUploadCarriesTheImageTheCorrectionsAndTheTimings() = runBlocking {
        val handler = backend.datasets
        // This test does not use countAnswerAndFinish, so it points the app at the backend itself
        // before launching.
        System.setProperty("backend.url", backend.url)
        val activity = launchApp().activity
        val file = File(activity.cacheDir, "page.jpg")
        // An 8×8 JPEG is written, and the upload is expected to carry exactly its bytes.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val upload = koin<SaveLogsUseCase>()

        // The first call passes a template time of 1200 and a count time of 3400; the second
        // passes null as the template time and 800 as the last time.
        upload(Uri.fromFile(file), "d1", listOf(1.5f to 2f), listOf("b7", "b9"), 1200, 3400)
        upload(Uri.fromFile(file), "d2", emptyList(), emptyList(), null, 800)

        assertEquals(2, handler.count)
        val (full, detection) = handler.uploads
        // With a template time the kind is logs, with template_time and count_time; with null it
        // is detection-logs, and 800 is sent as detect_time.
        assertEquals(listOf("d1", "logs", file.path), listOf(full.datasetId, full.kind, full.fileName))
        assertArrayEquals(file.readBytes(), full.image)
        // The float pair (1.5, 2.0) is sent as the nested list [[1.5, 2.0]], and the deleted ids
        // are sent as [b7, b9].
        assertEquals(
            mapOf("added_detections" to "[[1.5, 2.0]]", "deleted_detections" to "[b7, b9]", "template_time" to "1200", "count_time" to "3400"),
            full.texts,
        )
        assertEquals(listOf("d2", "detection-logs"), listOf(detection.datasetId, detection.kind))
        assertEquals(mapOf("added_detections" to "[]", "deleted_detections" to "[]", "detect_time" to "800"), detection.texts)
    }
}
