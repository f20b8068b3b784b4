/*
 * Runs the detection use cases from the app's Koin graph against a local BackendStandIn server and
 * feeds them drawn bitmaps. Each test launches the app first. It then points the "backend.url"
 * system property at the server, so every detection call made after start() goes to that server.
 * tearDown stops the server, clears the property and resets the app, so nothing from one test
 * reaches the next. The tests cover counting, template matching from a tapped point, a version the
 * backend no longer serves, an error body from the service and a host that cannot be reached.
 */
package com.cyridex.feature_object_detection

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import callbacks.ListTransformer
import com.cyridex.backend.BackendStandIn
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.lib_data_core.data.network.exception.HttpException
import com.cyridex.lib_data_core.data.network.exception.NoInternetConnection
import kotlinx.coroutines.runBlocking
import model.DetectionParameters
import model.DetectionResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import usecases.FileStorage
import usecases.ImageLoader
import usecases.ImageProcessor

/** The network detection core against the backend stand-in, through the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectionServiceTest {
    /**
     * Started as the instance is built, and JUnit builds one instance per test, so every test gets
     * its own server.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so that neither this test's server URL nor the freed port set below carries into
        // the next test.
        System.clearProperty("backend.url")
        resetApp()
    }

    /** A light 200×100 image with dark squares at the given top-left corners, 20 pixels each side. */
    private fun image(vararg squares: Pair<Int, Int>) = DetectionParameters(
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
            // Every pixel is painted white before the squares go on. With no pairs the image stays
            // plain white, and the first test expects that to give zero boxes.
            eraseColor(Color.WHITE)
            val paint = Paint().apply { color = Color.BLACK }
            // Each square spans x to x+20 and y to y+20. For example, (100, 50) covers RectF(100,
            // 50, 120, 70), which is the rect the template test expects back.
            squares.forEach { (x, y) -> Canvas(this).drawRect(x.toFloat(), y.toFloat(), x + 20f, y + 20f, paint) }
        },
        Matrix(),
    )

    /**
     * The property is set after launchApp returns, so it is in place before the test makes its
     * first detection call.
     */
    private fun start() = launchApp().also { System.setProperty("backend.url", backend.url) }

    @Test
    fun yoloCountsEveryDarkShapeAndTheBoxesAreNumberedInRows() = runBlocking {
        start()
        // The squares are passed out of reading order: (150, 10), then (10, 10), then (80, 60).
        val result = get<ImageLoader>(ImageLoader::class.java)(null, "pipe", image(150 to 10, 10 to 10, 80 to 60)).getOrThrow()
        val boxes = get<ListTransformer>(ListTransformer::class.java).transform(result.boxes)
        assertEquals(listOf(1, 2, 3), boxes.map { it.position })
        // The order is by rows, then left to right within a row. The two squares at y=10 come out
        // as 10 and then 150, and the one at y=60 comes last at 80.
        assertEquals(listOf(10f, 150f, 80f), boxes.map { it.rect.left })
        // A plain white image must give a successful result with no boxes, not an error.
        assertEquals(0, get<ImageLoader>(ImageLoader::class.java)(null, "pipe", image()).getOrThrow().boxes.size)
    }

    @Test
    fun templateCountFindsTheShapeUnderTheTapAndThoseOfItsSize() = runBlocking {
        start()
        val picture = image(10 to 10, 100 to 50)
        // The tap point (105, 55) lies inside the square drawn at (100, 50), so that square's
        // bounds come back as the template.
        val template = get<FileStorage>(FileStorage::class.java)(null, 105, 55, picture).getOrThrow()
        assertEquals(RectF(100f, 50f, 120f, 70f), template.rect)
        // A copy of the template rect is passed. Both squares are 20 by 20, so the one at (10, 10)
        // matches as well and the count is two.
        val counted = get<ImageProcessor>(ImageProcessor::class.java)(null, picture, RectF(template.rect)).getOrThrow()
        assertEquals(2, counted.boxes.size)
    }

    @Test
    fun aVersionNoLongerServedOpensTheStoreAndDetectsNothing() {
        val nav = start()
        // With no versions served, the backend turns down this app's version.
        backend.servedVersions.clear()
        // The launcher opens the store on the main thread, which the test's looper runs meanwhile.
        var result: Result<DetectionResult>? = null
        // The blocking call runs on its own thread, which leaves the test thread free to wait
        // below while the main-thread work happens.
        Thread { result = runBlocking { get<ImageLoader>(ImageLoader::class.java)(null, "pipe", image(10 to 10)) } }.start()
        awaitUntil { result != null }
        // The outcome is a success with a null id rather than a failure. After it, the store
        // intent must have been started.
        assertNull(result!!.getOrThrow().id)
        val intent = shadowOf(nav.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString().startsWith("market://details?id="))
    }

    @Test
    fun theServicesErrorBodyArrivesAsHttpException() = runBlocking {
        start()
        // Marking the class unsupported makes the server answer this request with an error body.
        backend.unsupportedClasses += "pipe"
        val result = get<ImageLoader>(ImageLoader::class.java)(null, "pipe", image(10 to 10))
        // The exception's text is used as the assertion message, so a wrong type shows what
        // actually arrived.
        assertTrue(result.exceptionOrNull().toString(), result.exceptionOrNull() is HttpException)
    }

    @Test
    fun withoutTheBackendTheCountFailsAsNoInternet() = runBlocking {
        start()
        // nothing listens on a port just freed
        val freed = java.net.ServerSocket(0).use { it.localPort }
        // This overrides the URL that start() set, so the request cannot connect and must be
        // reported as NoInternetConnection.
        System.setProperty("backend.url", "http://127.0.0.1:$freed/")
        val result = get<ImageLoader>(ImageLoader::class.java)(null, "pipe", image(10 to 10))
        assertTrue(result.exceptionOrNull() is NoInternetConnection)
    }
}
