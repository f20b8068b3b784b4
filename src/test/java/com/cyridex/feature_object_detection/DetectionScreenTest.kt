/*
 * Tests the detection screen under Robolectric with native graphics, against a local backend
 * started for each test; its address reaches the app through the backend.url system property.
 * picture draws white JPEGs with black 40-pixel squares in filesDir. openDetection launches the
 * app and enters the detection graph with DetectionArgs, and detectionScreen waits for the
 * fragment's view. Tests drive the count button, taps mapped through the page's image matrix,
 * toolbar modes, tooltips and dialogs. They check the shown count, the view state, navigation
 * arguments and the saved picture's pixels. tearDown stops the backend, clears the property and
 * resets the app.
 */
package com.cyridex.feature_object_detection

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.lib_count_detection_view.DetectionView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.detection.ui.DetectionArgs
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.backend.BackendStandIn
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment
import com.cyridex.lib_detection_core.domain.models.Category
import java.io.File
import com.cyridex.feature_subscription.domain.models.Placement
import countrepository.CountLimitRepository
import com.cyridex.lib_data_core.data.storage.StorageKey
import storage.KeyValueStorage
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A light picture in the app's files with a dark 40-pixel square at each corner given. */
internal fun picture(nav: NavController, name: String, vararg squares: Pair<Int, Int>): Uri {
    // The canvas is 400×300 and white; each pair is a square's top-left corner, so 20 to 20 fills
    // x and y from 20 to 60.
    val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    val paint = Paint().apply { color = Color.BLACK }
    squares.forEach { (x, y) -> Canvas(bitmap).drawRect(x.toFloat(), y.toFloat(), x + 40f, y + 40f, paint) }
    // The file is named after the picture, so reusing a name overwrites the earlier file.
    val file = File(nav.activity.filesDir, "$name.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return Uri.fromFile(file)
}

/**
 * Opens the detection screen as the camera does, with the pictures drawn by [pictures], against the
 * backend at [url]. The dataset request counts as answered unless [askDataset].
 */
internal fun openDetection(url: String, category: Category, multi: Boolean, askDataset: Boolean = false, pictures: (NavController) -> List<Uri>): DetectionFragment {
    // The property is set before launchApp, so the address is already in place when the app
    // starts.
    System.setProperty("backend.url", url)
    // Storage is taken from Koin and marked before launch, so the dataset request doesn't open in
    // front of the screen; with askDataset true the mark is left unset.
    if (!askDataset) GlobalContext.get().get<KeyValueStorage>().putBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_REQUEST_SHOWN, true)
    val nav = launchApp()
    // Enters the detection graph directly with the picture URIs, the category, a null third
    // argument and the multi flag, bundled as the camera passes them.
    nav.navigate(
        R.id.feature_object_detection_navigation_graph,
        DetectionArgs(pictures(nav).toTypedArray(), category, null, multi).toBundle(),
    )
    return nav.detectionScreen()
}

/** The detection screen once it shows. */
internal fun NavController.detectionScreen(): DetectionFragment {
    val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    lateinit var fragment: DetectionFragment
    // The primary navigation fragment is the current destination; polling goes on until it is a
    // DetectionFragment whose view exists.
    awaitUntil { (host.childFragmentManager.primaryNavigationFragment as? DetectionFragment)?.also { fragment = it }?.view != null }
    return fragment
}

internal fun DetectionFragment.countAndWait() {
    // The count button shows only once the screen is ready. After the click, the view state's
    // isDetectionDone marks the end of the count.
    awaitUntil { binding.buttonCount.isVisible }
    binding.buttonCount.performClick()
    awaitUntil { viewModel.viewState.value.isDetectionDone }
}

/** The detection screen from the app's start, with the backend stand-in counting the pictures' dark shapes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectionScreenTest {
    /**
     * Started when the test instance is built, so each test gets its own server; its url is the
     * default for open.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("backend.url")
        resetApp()
    }

    private fun open(category: Category, multi: Boolean, url: String = backend.url, pictures: (NavController) -> List<Uri>) =
        openDetection(url, category, multi, pictures = pictures)

    private fun DetectionFragment.countShown() = binding.objectsCountTextView.text.toString()

    /** The shown page's detection view. */
    private fun DetectionFragment.page(): DetectionView {
        lateinit var view: DetectionView
        awaitUntil {
            // The pager's first child is its inner RecyclerView, and the holder at currentItem is
            // the page on screen.
            val pages = binding.imagesViewPager.getChildAt(0) as RecyclerView
            val holder = pages.findViewHolderForAdapterPosition(binding.imagesViewPager.currentItem)
            (holder?.itemView as? DetectionView)?.takeIf { it.getImageBitmap() != null }?.also { view = it } != null
        }
        return view
    }

    /** A tap on the shown page at a point of the picture (in its pixels). */
    private fun DetectionFragment.tap(x: Float, y: Float) {
        val view = page()
        // mapPoints converts the picture-pixel point in place into view coordinates.
        val point = floatArrayOf(x, y).also { view.getDetectionImageMatrix().mapPoints(it) }
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point, 50 ms apart, make a tap; idling the main looper lets
        // the posted results run.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0))
        ShadowLooper.idleMainLooper()
    }

    /** The correction tooltip [index] shows; "Got it" closes it. */
    private fun DetectionFragment.closeTooltip(index: Int) {
        // The state's tooltip index must match and the Got it button must exist before the click.
        awaitUntil { viewModel.viewState.value.tooltip == index && binding.correctionTooltip.findViewById<View>(R.id.gotItButton) != null }
        binding.correctionTooltip.findViewById<View>(R.id.gotItButton)!!.performClick()
        awaitUntil { !binding.correctionTooltip.isVisible }
    }

    private fun DetectionFragment.menu(id: Int) {
        // performIdentifierAction fires the item as if it were tapped, and idling runs what it
        // posts.
        binding.toolbar.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun yoloCountShowsOneBoxPerDarkShape() {
        // Three squares, at (20,20), (200,30) and (120,200), are expected to give three boxes.
        val screen = open(Category.PIPES, false) { listOf(picture(it, "three", 20 to 20, 200 to 30, 120 to 200)) }
        screen.countAndWait()
        awaitUntil { screen.binding.objectsCountTextView.isVisible }
        assertEquals("3", screen.countShown())
    }

    /** Counts a picture of two dark squares, then adds a third box by hand where there is no object. */
    private fun countTwoAndAddOneByHand(): DetectionFragment {
        val screen = open(Category.PIPES, false) { listOf(picture(it, "two", 20 to 20, 200 to 30)) }
        screen.countAndWait()
        // Tooltip 0 follows the first count, and the first add mode shows tooltip 1.
        screen.closeTooltip(0)
        screen.menu(R.id.menu_plus)
        screen.closeTooltip(1)
        // The point (300,240) lies in white space: the squares cover x 20–60 and 200–240, both at
        // y below 71, so the hand box raises the count from 2 to 3.
        screen.tap(300f, 240f)
        awaitUntil { screen.countShown() == "3" }
        // The plus item is pressed again before the screen is returned.
        screen.menu(R.id.menu_plus)
        return screen
    }

    @Test
    fun doneSavesTheImagesWithEachBoxOnItsObjectAndOpensTheSaveScreen() {
        val screen = countTwoAndAddOneByHand()
        val nav = screen.findNavController()
        awaitUntil { screen.binding.buttonDone.isVisible }
        screen.binding.buttonDone.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.saveBatchFragment }
        // The detection_images folder holds exactly one saved picture.
        val saved = File(screen.requireContext().filesDir, "detection_images").listFiles()!!.single()
        val args = nav.currentBackStackEntry!!.arguments!!
        // One image was saved, with its 3 boxes (two detected and one added by hand).
        assertEquals(listOf(3), args.getIntArray("objectsCounts")!!.toList())
        assertEquals(Uri.fromFile(saved), args.getParcelableArray("imageUris")!!.single())

        // In the saved picture, within its light area, the detected boxes' orange rings are centred on the dark objects.
        val drawn = BitmapFactory.decodeFile(saved.path)
        // Every pixel of the saved picture as (x, y, colour), for the colour searches below.
        val pixels = (0 until drawn.height).flatMap { y -> (0 until drawn.width).map { x -> Triple(x, y, drawn.getPixel(x, y)) } }
        // Light means every channel is above 200; the box around the light pixels bounds the
        // searches below.
        val light = pixels.filter { (_, _, c) -> minOf(Color.red(c), Color.green(c), Color.blue(c)) > 200 }
        val columns = light.minOf { it.first }..light.maxOf { it.first }
        val rows = light.minOf { it.second }..light.maxOf { it.second }
        // centre averages the x and y of the pixels inside that box that match pick. With both
        // squares dark, the object centre lies between them, and the orange rings, if each ring is
        // centred on its square, average to the same point within 2 pixels.
        fun centre(pick: (Int) -> Boolean) = pixels.filter { (x, y, c) -> x in columns && y in rows && pick(c) }.let { p -> p.map { it.first }.average() to p.map { it.second }.average() }
        // Dark pixels have every channel below 60.
        val objects = centre { maxOf(Color.red(it), Color.green(it), Color.blue(it)) < 60 }
        // Orange is strong red, middling green and low blue.
        val rings = centre { Color.red(it) > 180 && Color.green(it) in 50..130 && Color.blue(it) < 90 }
        assertEquals(objects.first, rings.first, 2.0)
        assertEquals(objects.second, rings.second, 2.0)
        // The hand-added box (its own row, so a blue ring) shows its white number on its fill.
        val (x, y) = centre { Color.blue(it) > 200 && Color.red(it) < 90 && Color.green(it) in 110..190 }
        // The red channel is sampled in the 11×11 pixels around that centre: white digits give red
        // above 220, while the blue fill gives red below 160.
        val middle = pixels.filter { (px, py, _) -> px in x.toInt() - 5..x.toInt() + 5 && py in y.toInt() - 5..y.toInt() + 5 }.map { Color.red(it.third) }
        assertTrue(middle.any { it > 220 } && middle.any { it < 160 })
    }

    @Test
    fun templateCountCountsTheShapesOfTheTappedOnesSize() {
        val screen = open(Category.OTHER, false) { listOf(picture(it, "sizes", 20 to 20, 200 to 30, 300 to 200)) }
        // A tap on the first square (centre 40,40) makes it the template; the other two squares
        // have the same size, so all 3 are counted.
        screen.tap(40f, 40f)
        awaitUntil { screen.viewModel.viewState.value.isTemplateRectCreated }
        screen.countAndWait()
        assertEquals("3", screen.countShown())
    }

    @Test
    fun boxesAreAddedRemovedAndUndone() {
        val screen = countTwoAndAddOneByHand()
        // The first minus shows tooltip 2. Minus is then pressed twice more, leaving the page in
        // remove mode, as the later wait confirms.
        screen.menu(R.id.menu_minus)
        screen.closeTooltip(2)
        screen.menu(R.id.menu_minus)
        screen.menu(R.id.menu_minus)
        // Each correction tooltip shows once.
        assertEquals(null, screen.viewModel.viewState.value.tooltip)
        // the page takes taps as removals once it shows the remove mode
        awaitUntil { screen.page().state == DetectionView.State.REMOVE }
        // A tap on the square at (40,40) removes its box, 3 to 2; undo restores it.
        screen.tap(40f, 40f)
        awaitUntil { screen.countShown() == "2" }
        screen.menu(R.id.menu_undo)
        awaitUntil { screen.countShown() == "3" }
    }

    @Test
    fun withoutNetworkTheCountShowsTheError() {
        // nothing listens on a port just freed
        val freed = java.net.ServerSocket(0).use { it.localPort }
        val screen = open(Category.PIPES, false, "http://127.0.0.1:$freed/") { listOf(picture(it, "one", 20 to 20)) }
        awaitUntil { screen.binding.buttonCount.isVisible }
        screen.binding.buttonCount.performClick()
        // the error's toast is among those shown
        awaitUntil { ShadowToast.showedToast(screen.getString(R.string.error_no_internet_connection)) }
        // The failed count leaves isDetectionDone false.
        assertEquals(false, screen.viewModel.viewState.value.isDetectionDone)
    }

    @Test
    fun aVersionNoLongerServedAsksForTheUpdate() {
        val screen = open(Category.PIPES, false) { listOf(picture(it, "one", 20 to 20)) }
        // Emptying the served versions after the screen is open makes the backend reject the app's
        // version on the count.
        backend.servedVersions.clear()
        awaitUntil { screen.binding.buttonCount.isVisible }
        screen.binding.buttonCount.performClick()
        awaitUntil { screen.viewModel.viewState.value.appNeedsUpdate }
        // The update opens an activity whose URI uses the market scheme.
        assertEquals("market", shadowOf(screen.requireActivity()).nextStartedActivity.data?.scheme)
    }

    /** A multi-count of two pictures that the service can't count, up to its error dialog. */
    private fun multiCountError(): DetectionFragment {
        // The backend refuses this category's detection class, so the multi-count ends in the
        // error dialog.
        backend.unsupportedClasses += Category.PIPES.detectionClassName
        val screen = open(Category.PIPES, true) { listOf(picture(it, "first", 20 to 20), picture(it, "second", 100 to 100)) }
        awaitUntil { screen.binding.buttonCount.isVisible }
        screen.binding.buttonCount.performClick()
        return screen
    }

    private fun DetectionFragment.answerErrorDialog(button: Int) {
        val nav = findNavController()
        awaitUntil { nav.currentDestination?.id == R.id.errorMultiCountDialog }
        // The button is found in the last DialogFragment of the detection fragment's manager,
        // which is the dialog on top.
        parentFragmentManager.fragments.last { it is DialogFragment }.requireView().findViewById<View>(button)!!.performClick()
        awaitUntil { nav.currentDestination?.id != R.id.errorMultiCountDialog }
    }

    @Test
    fun aMultiCountTheServiceCannotDoAsksToRemoveTheImages() {
        val screen = multiCountError()
        val nav = screen.findNavController()
        // The positive button is answered twice; after that the current destination is outside the
        // detection graph.
        repeat(2) { screen.answerErrorDialog(R.id.positive_button) }
        awaitUntil { nav.currentDestination?.parent?.id != R.id.feature_object_detection_navigation_graph }
    }

    @Test
    fun stopOnTheMultiCountErrorLeavesTheCount() {
        val screen = multiCountError()
        val nav = screen.findNavController()
        // The negative answer alone leaves the detection graph.
        screen.answerErrorDialog(R.id.negative_button)
        awaitUntil { nav.currentDestination?.parent?.id != R.id.feature_object_detection_navigation_graph }
    }

    @Test
    fun multiCountCountsEveryImageAndBackLeavesAfterTheConfirmation() {
        val screen = open(Category.PIPES, true) {
            // "none" has no squares, so the per-image counts are 2, 0 and 1, for a total of 3.
            listOf(picture(it, "first", 20 to 20, 200 to 30), picture(it, "none"), picture(it, "last", 100 to 100))
        }
        screen.countAndWait()
        assertEquals("3", screen.countShown())
        val thumbnails = screen.binding.imagesRecyclerView
        awaitUntil { thumbnails.isVisible && thumbnails.childCount == 3 }
        assertEquals(listOf("2", "0", "1"), (0 until 3).map { thumbnails.getChildAt(it).findViewById<TextView>(R.id.countTextView)!!.text.toString() })
        // Removing the first image takes away its 2 boxes, leaving 1.
        thumbnails.getChildAt(0).findViewById<View>(R.id.removeImageView)!!.performClick()
        awaitUntil { screen.countShown() == "1" }
        // Back with images counted asks for confirmation first, and the positive answer leaves the
        // graph.
        screen.requireActivity().onBackPressedDispatcher.onBackPressed()
        val nav = screen.findNavController()
        awaitUntil { nav.currentDestination?.id == R.id.removeImagesMultiCountDialog }
        val dialog = screen.parentFragmentManager.fragments.last { it is DialogFragment }
        dialog.requireView().findViewById<View>(R.id.positive_button)!!.performClick()
        awaitUntil { nav.currentDestination?.parent?.id != R.id.feature_object_detection_navigation_graph }
    }

    @Test
    fun anUnpaidReturnFromThePaywallShowsTheSpecialOfferWhoseTapOpensItsPaywall() {
        val screen = open(Category.PIPES, false) { listOf(picture(it, "one", 20 to 20)) }
        val nav = screen.findNavController()
        // Three counts are recorded in the limit repository before the click; the count then opens
        // the slider paywall instead of counting.
        repeat(3) { GlobalContext.get().get<CountLimitRepository>().incrementCount() }
        awaitUntil { screen.binding.buttonCount.isVisible }
        screen.binding.buttonCount.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.sliderSubscriptionFragment }
        // Skipping the paywall without paying brings back the detection screen with the special
        // offer shown.
        screen.requireActivity().findViewById<View>(R.id.skipButton)!!.performClick()
        awaitUntil { screen.view != null && screen.binding.specialOfferView.isVisible }
        screen.binding.specialOfferView.performClick()
        awaitUntil { nav.currentDestination?.parent?.id == R.id.feature_subscription_special_offer_navigation_graph }
        // The special offer's paywall receives its placement as an argument.
        assertEquals(Placement.SPECIAL_OFFER, nav.currentBackStackEntry!!.arguments!!.getSerializable("KEY_ARG_PLACEMENT"))
    }
}
