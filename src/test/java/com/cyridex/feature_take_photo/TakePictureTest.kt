/*
 * Drives the camera screen end to end from the app's start. Each test writes its settings into
 * KeyValueStorage and points the app at its own BackendStandIn through the backend.url property.
 * It may grant the camera permission and add a paid subscription, then starts the library, waits
 * for billing to load and taps the main screen's floating button. From there the tests cover the
 * permission flow, capture and the picture it passes on, counting and saving a batch, flash, the
 * category sheet and tutorial, the gallery and multi-count mode. Camera pictures land in the
 * cache's camera folder, which several tests count.
 */
package com.cyridex.feature_take_photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.cyridex.backend.BackendStandIn
import com.cyridex.feature_main_screen.back
import com.cyridex.feature_main_screen.dialogView
import com.cyridex.feature_main_screen.names
import com.cyridex.feature_object_detection.countAndWait
import com.cyridex.feature_object_detection.detectionScreen
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.feature_main_screen.startLibrary
import com.cyridex.count.resetApp
import com.cyridex.feature_tutorial.presentation.fragments.TutorialFragment
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.cyridex.lib_detection_core.domain.models.Category
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import storage.KeyValueStorage
import billing.BillingManager
import billing.SubscriptionsState
import com.cyridex.lib_config.ConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@RunWith(RobolectricTestRunner::class)
class TakePictureTest {

    /**
     * JUnit makes a new instance for every test, so each test starts its own backend here and
     * tearDown stops it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
        // Cleared so that a later test neither reaches this backend nor takes the picture file set
        // by thePictureTheSettingNamesIsTakenAndCounted.
        System.clearProperty("backend.url")
        System.clearProperty("camera.picture")
        resetApp()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * listFiles gives null when the folder doesn't exist yet, and orEmpty turns that into no
     * files.
     */
    private val cameraFiles get() = File(app.cacheDir, "camera").listFiles().orEmpty()

    /** From the app's start to the camera: the main screen, then its camera button. */
    private fun openCamera(grant: Boolean = true, category: Category? = null, config: Pair<ConfigKey, Any>? = null, paid: Boolean = false): NavController {
        // Storage is written before startLibrary, so the values are in place when the app starts;
        // the remote config is set only after that call.
        val storage = GlobalContext.get().get<KeyValueStorage>()
        // The category is stored by its detectionClassName, and the auto-show flag is set only
        // alongside it.
        category?.let { storage.putString(StorageKey.TAKE_PICTURE_SELECTED_CATEGORY, it.detectionClassName) }
        if (category != null) storage.putBoolean(StorageKey.TAKE_PICTURE_SELECT_CATEGORY_AUTO_SHOW, true)
        storage.putBoolean(StorageKey.DATASET_COLLECTION_PERMISSION_REQUEST_SHOWN, true)
        System.setProperty("backend.url", backend.url)
        if (paid) {
            // the billing stand-in holds a subscription, and multi-count was turned on before
            BillingStandIn.addSubscription("countthis.android.sub.1w", "$4.99", 4_990_000, "USD", "P1W")
            BillingStandIn.addPurchase("countthis.android.sub.1w")
            storage.putBoolean(StorageKey.IS_MULTI_COUNT_MODE_SELECTED, true)
        }
        // Left ungranted, the camera screen asks for the permission, and the permission tests
        // answer that request by hand.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val nav = startLibrary()
        // ConfigKey.defaults plus one key, so only that key differs from the defaults in the map
        // that is set.
        config?.let { (key, value) -> FirebaseRemoteConfig.getInstance().setDefaultsAsync(ConfigKey.defaults + (key.keyName to value)) }
        // A paywall opened before the products load closes unpaid, so the camera is opened only
        // once billing has them.
        nav.awaitSubscriptions()
        nav.openCameraFromTheFab()
        return nav
    }

    private fun NavController.openCameraFromTheFab() {
        awaitUntil { view(R.id.fab).isShown }
        click(R.id.fab)
        // The capture button existing marks the camera screen as up, whether or not the category
        // sheet covers it.
        awaitUntil { activity.findViewById<View>(R.id.buttonCapture) != null }
    }

    /**
     * Fails with a null assertion when the view isn't in the activity, whereas shown gives false
     * for it.
     */
    private fun NavController.view(id: Int): View = activity.findViewById<View>(id)!!

    private fun NavController.click(id: Int) = view(id).performClick()

    private fun NavController.shown(id: Int) = activity.findViewById<View>(id)?.isShown == true

    private fun NavController.chooseCategory(category: Category) {
        val caption = activity.getString(category.buttonCaption)
        val list = view(R.id.categoriesRecyclerView) as RecyclerView
        // Rows may bind after the sheet opens, so this waits until a row shows the category's
        // caption; only rows currently attached to the list are searched.
        awaitUntil { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.labelTextView)!!.text == caption } }
        (0 until list.childCount).map(list::getChildAt)
            .first { it.findViewById<TextView>(R.id.labelTextView)!!.text == caption }.performClick()
    }

    /** Waits for the detection screen and gives the arguments the camera sent it. */
    private fun NavController.detectionArgs(): android.os.Bundle {
        awaitUntil { currentDestination?.parent?.id == R.id.feature_object_detection_navigation_graph }
        // The current back stack entry is the detection screen's own, so these are the arguments
        // the camera navigated with.
        return currentBackStackEntry!!.arguments!!
    }

    private fun android.os.Bundle.uris() = getParcelableArray("imageUris")!!.map { it as Uri }

    @Test
    fun grantedPermissionShowsTheCameraAndTheCategorySheet() {
        val nav = openCamera(grant = false)
        // The camera screen asked for CAMERA alone; Robolectric keeps the request, and the test
        // answers it by calling onRequestPermissionsResult with the same request code.
        val request = shadowOf(nav.activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // Granted first, so the app's own permission check agrees with the granted result it
        // receives.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        nav.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        awaitUntil { nav.shown(R.id.buttonCapture) && nav.shown(R.id.categoriesContainer) }
        // Both the capture button and the category sheet show, since no category was stored for
        // this run.
        val preview = nav.view(R.id.cameraPreviewView) as PreviewView
        // CameraX binds the back camera
        awaitUntil { preview.controller?.cameraInfo != null }
    }

    @Test
    fun declinedPermissionOpensTheDeclinedScreenWhichLeavesOnceGranted() {
        val nav = openCamera(grant = false)
        val request = shadowOf(nav.activity).lastRequestedPermission
        nav.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        awaitUntil { nav.currentDestination?.id == R.id.permissionDeclinedFragment }

        nav.click(R.id.buttonSettings)
        val settings = shadowOf(nav.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen opens on this app's own details page, named by a package: URI.
        assertEquals("package:" + app.packageName, settings.dataString)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // back from the settings
        ReflectionHelpers.callInstanceMethod<Any>(nav.activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(nav.activity, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "test"))
        awaitUntil { nav.currentDestination?.id == R.id.takePictureFragment }
    }

    @Test
    fun captureOpensTheDetectionScreenWithTheUprightPictureOnce() {
        val nav = openCamera(category = Category.PIPES)
        nav.click(R.id.buttonCapture)
        // a second tap within the throttle takes nothing
        nav.click(R.id.buttonCapture)
        val args = nav.detectionArgs()

        val uri = args.uris().single()
        assertEquals(Category.PIPES, args.getSerializable("category"))
        // A single capture carries no batch and is not in multi-count mode.
        assertNull(args.getParcelable("batchUri"))
        assertFalse(args.getBoolean("isMultiCountModeEnabled"))
        // The picture lives in the cache's camera folder and is the only file there, so the
        // throttled second tap wrote nothing.
        assertEquals(listOf(File(uri.path!!)), cameraFiles.toList())
        // The bytes are read in file order, so the first lands in the high byte of the compared
        // value.
        assertEquals(0xFFD8, File(uri.path!!).inputStream().use { it.read() shl 8 or it.read() })
    }

    /**
     * Native graphics make the drawn squares and the JPEG real pixels, which the counting needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureTheSettingNamesIsTakenAndCounted() {
        // four dark squares on white
        val drawn = Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        listOf(30 to 30, 250 to 30, 30 to 160, 250 to 160).forEach { (x, y) ->
            Canvas(drawn).drawRect(x.toFloat(), y.toFloat(), x + 50f, y + 50f, Paint().apply { color = Color.BLACK })
        }
        val file = File(app.cacheDir, "four.jpg").apply { outputStream().use { drawn.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        // The camera.picture property names the file the capture returns in place of a camera
        // frame, as the size check below bears out.
        System.setProperty("camera.picture", file.path)
        val nav = openCamera(category = Category.PIPES)
        nav.click(R.id.buttonCapture)
        val taken = BitmapFactory.decodeFile(nav.detectionArgs().uris().single().path)
        // 360 by 240 matches the drawn picture, so the capture took that file with no rotation or
        // scaling.
        assertEquals(360 to 240, taken.width to taken.height)
        val screen = nav.detectionScreen()
        screen.countAndWait()
        // countAndWait runs the detection, after which the count text reads 4, one per square.
        assertEquals("4", screen.binding.objectsCountTextView.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCountIsDoneAndSavedAsARenamedBatchThatOpens() {
        // An existing Taken.jpg in images makes "Taken" a name the rename dialog must refuse.
        File(app.filesDir, "images").mkdirs()
        File(app.filesDir, "images/Taken.jpg").outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val nav = openCamera(category = Category.PIPES)
        nav.click(R.id.buttonCapture)
        nav.detectionArgs()
        val screen = nav.detectionScreen()
        screen.countAndWait()
        awaitUntil { screen.binding.buttonDone.isShown }
        screen.binding.buttonDone.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.saveBatchFragment }

        (nav.view(R.id.toolbar) as Toolbar).menu.performIdentifierAction(R.id.action_rename, 0)
        awaitUntil { nav.currentDestination?.id == R.id.renameNewBatchDialogFragment }
        val name = nav.dialogView<EditText>(R.id.nameEditText)
        val ok = { nav.dialogView<View>(R.id.positive_button).isEnabled }
        // An empty name disables the positive button; the taken name also disables it and shows
        // the exists error; a new name enables it.
        name.setText("")
        awaitUntil { !ok() }
        name.setText("Taken")
        awaitUntil { nav.dialogView<TextInputLayout>(R.id.nameInputLayout).error == app.getString(R.string.file_manager_new_file_exist) && !ok() }
        name.setText("Shelf")
        awaitUntil { ok() }
        nav.dialogView<View>(R.id.positive_button).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.saveBatchFragment && (nav.view(R.id.toolbar) as Toolbar).title == "Shelf" }

        // After saving, the app moves to the new batch by itself, and the batch's JSON in images
        // holds the detection_images key.
        nav.click(R.id.saveButton)
        // off the counting, on the new batch
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment && (nav.view(R.id.toolbar) as Toolbar).title == "Shelf" }
        assertTrue(File(app.filesDir, "images/Shelf.json").readText().contains("detection_images"))
        nav.back()
        // Back from the batch leads to the main screen, whose list now names Shelf.
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment && "Shelf" in nav.names() }
    }

    @Test
    fun flashCyclesAutoOnOff() {
        val nav = openCamera(category = Category.PIPES)
        val preview = { nav.view(R.id.cameraPreviewView) as PreviewView }
        awaitUntil { preview().controller != null }
        // Each entry is the controller's imageCaptureFlashMode read after one tap, so three taps
        // record the next three modes in turn.
        val modes = (1..3).map { nav.click(R.id.buttonFlash); awaitUntil { true }; preview().controller!!.imageCaptureFlashMode }
        assertEquals(listOf(1, 2, 0), modes)
    }

    @Test
    fun categoryIsChosenFromTheSheetAndKept() {
        val nav = openCamera()
        awaitUntil { nav.shown(R.id.categoriesContainer) }
        // without a category the sheet can't be closed
        nav.click(R.id.selectCategoryBackground)
        awaitUntil { true }
        assertTrue(nav.shown(R.id.categoriesContainer))

        nav.chooseCategory(Category.LOGS)
        // Choosing closes the sheet and shows the tooltip.
        awaitUntil { !nav.shown(R.id.categoriesContainer) && nav.shown(R.id.tooltipContainer) }
        (nav.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }

        nav.openCameraFromTheFab()
        // On the second opening the stored choice shows on the button, and neither the sheet nor
        // the tooltip appears, since the category is already set.
        awaitUntil { (nav.activity.findViewById<TextView>(R.id.buttonSelectCategory))?.text == "Logs" }
        assertFalse(nav.shown(R.id.categoriesContainer))
        assertFalse(nav.shown(R.id.tooltipContainer))
    }

    @Test
    fun tutorialShowsOnceAfterTheTooltipAndAgainFromItsButton() {
        val nav = openCamera()
        nav.chooseCategory(Category.OTHER)
        awaitUntil { nav.shown(R.id.tooltipContainer) }
        nav.click(R.id.buttonCloseTooltip)
        awaitUntil { nav.currentDestination?.id == R.id.tutorialFragment }
        val tutorial = { (nav.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
            .childFragmentManager.fragments.filterIsInstance<TutorialFragment>().single() }
        val next = { tutorial().requireView().findViewById<TextView>(R.id.nextButton)!! }
        awaitUntil { next().text == "Next" }
        // Two Next taps reach the last page, whose button reads Got it, so the tutorial has three
        // pages.
        repeat(2) { next().performClick(); awaitUntil { true } }
        assertEquals("Got it", next().text)
        next().performClick()
        awaitUntil { nav.currentDestination?.id == R.id.takePictureFragment }

        // chosen again, the category offers no tutorial: it was shown
        nav.click(R.id.buttonSelectCategory)
        nav.chooseCategory(Category.OTHER)
        awaitUntil { !nav.shown(R.id.categoriesContainer) }
        assertEquals(R.id.takePictureFragment, nav.currentDestination?.id)
        // The tutorial button opens the tutorial again whenever it is tapped.
        nav.click(R.id.buttonTutorial)
        awaitUntil { nav.currentDestination?.id == R.id.tutorialFragment }
    }

    @Test
    fun galleryPickOpensTheDetectionScreen() {
        val nav = openCamera(category = Category.PEOPLE)
        nav.click(R.id.buttonGallery)
        awaitUntil { true }
        val shadow = shadowOf(nav.activity)
        // The gallery button starts a GET_CONTENT chooser for images, and the shadow returns a
        // picked content Uri as its result.
        val intent = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, intent.intent.action)
        assertEquals("image/*", intent.intent.type)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadow.receiveResult(intent.intent, Activity.RESULT_OK, Intent().setData(picked))

        val args = nav.detectionArgs()
        assertEquals(listOf(picked), args.uris())
        // The picked Uri goes to the detection screen as it is, with the stored category.
        assertEquals(Category.PEOPLE, args.getSerializable("category"))
    }

    private fun NavController.awaitSubscriptions() =
        awaitUntil { GlobalContext.get().get<BillingManager>().subscriptionsState.value is SubscriptionsState.SubscriptionsLoaded }

    private fun NavController.capture(count: String) {
        click(R.id.buttonCapture)
        // The start button's text counts pictures as taken/limit, and waiting for the progress
        // view to go makes sure the capture has finished before the next step.
        awaitUntil { (view(R.id.buttonMultiCountStart) as TextView).text == count && !shown(R.id.progressView) }
    }

    @Test
    fun multiCountUnpaidOpensThePaywallAndItsReturnShowsTheOfferBanner() {
        // 001_internal is the code that picks the simple in-app paywall, so multi-count opens the
        // simple paywall, as the graph check below confirms.
        val nav = openCamera(category = Category.PIPES, config = ConfigKey.MULTI_COUNT_SUBSCRIPTION_ID to "001_internal")
        nav.click(R.id.buttonMultiCountMode)
        // the paywall's scroll view draws frame after frame: run only what is due, without moving the clock
        repeat(100) { if (nav.activity.findViewById<View>(R.id.skipButton) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(R.id.feature_subscription_simple_navigation_graph, nav.currentDestination?.parent?.id)
        nav.click(R.id.skipButton)
        awaitUntil { nav.currentDestination?.id == R.id.takePictureFragment && nav.shown(R.id.specialOfferView) }
        assertEquals("00:59", nav.activity.findViewById<TextView>(R.id.timerTextView)!!.text)
        // Back on the camera with the offer banner showing, multi-count stays closed: its start
        // button is hidden.
        assertFalse(nav.shown(R.id.buttonMultiCountStart))

        // Tapping the banner opens the special offer paywall.
        nav.click(R.id.specialOfferView)
        awaitUntil { nav.currentDestination?.parent?.id == R.id.feature_subscription_special_offer_navigation_graph }
    }

    @Test
    fun multiCountPaidTakesPicturesUpToTheLimitThenCountsThemAll() {
        // A limit of 2 makes the third capture hit it.
        val nav = openCamera(category = Category.PIPES, config = ConfigKey.MULTI_COUNT_MAX_LIMIT to 2L, paid = true)
        nav.capture("1/2")
        nav.capture("2/2")
        nav.click(R.id.buttonCapture)
        awaitUntil { nav.currentDestination?.id == R.id.multiCountMaxLimitDialog }
        // The dialog names the configured limit; the third picture is not taken, so the folder
        // still holds two files.
        assertEquals("You can add up to 2 photos", dialog(nav).findViewById<TextView>(R.id.titleTextView)!!.text)
        dialog(nav).findViewById<View>(R.id.positiveButton)!!.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.takePictureFragment }
        assertEquals(2, cameraFiles.size)

        nav.click(R.id.buttonMultiCountStart)
        val args = nav.detectionArgs()
        // Compared as sets, since the order of the two files in the folder and in the arguments
        // need not match.
        assertEquals(cameraFiles.map(Uri::fromFile).toSet(), args.uris().toSet())
        assertTrue(args.getBoolean("isMultiCountModeEnabled"))
        assertEquals(Category.PIPES, args.getSerializable("category"))
    }

    @Test
    fun backClosesTheSheetThenAsksBeforeDroppingPendingPictures() {
        val nav = openCamera(category = Category.LOGS, paid = true)
        nav.click(R.id.buttonSelectCategory)
        awaitUntil { nav.shown(R.id.categoriesContainer) }
        val back = { (nav.activity as FragmentActivity).onBackPressedDispatcher.onBackPressed() }
        back()
        // The first back only closes the category sheet and stays on the camera.
        awaitUntil { !nav.shown(R.id.categoriesContainer) }

        // Without a configured limit, the counter shows 10 as the maximum.
        nav.capture("1/10")
        back()
        awaitUntil { nav.currentDestination?.id == R.id.exitMultiCountDialog }
        dialog(nav).findViewById<View>(R.id.positive_button)!!.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }
        // Confirming the exit deletes the pending picture from the camera folder.
        assertEquals(0, cameraFiles.size)
    }

    /**
     * The last fragment in the nav host's child manager is the dialog most recently shown over the
     * camera.
     */
    private fun dialog(nav: NavController) = (nav.activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last().requireView()
}
