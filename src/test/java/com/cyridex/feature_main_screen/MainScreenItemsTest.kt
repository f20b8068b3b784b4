/*
 * These tests cover the main screen's file list. File-level helpers write real JPEGs and batch
 * JSON files under the app's files dir, and each test then calls startLibrary and works through
 * the screen's views. They drive selection, delete, move, share, rename, and the batch and image
 * viewers. Items live in images/, batch pages in detection_images/ and drawn share images in
 * temp_images/, so the tests check both what names() lists and what is left on disk. The
 * NavController helpers wait with awaitUntil before every click, because lists, dialogs and
 * toolbar titles update only as the main looper runs.
 */
package com.cyridex.feature_main_screen

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.resetApp
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * This is a getter, so each use reads the files dir of the application Robolectric created for the
 * current test.
 */
private val files get() = RuntimeEnvironment.getApplication().filesDir

/**
 * Writes a real 8×8 JPEG at the path, creating any missing parent folders, and returns the same
 * File.
 */
private fun image(file: File) = file.apply {
    parentFile!!.mkdirs()
    outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
}

/** A batch of pages (in detection_images/, as counting leaves them) with the given counts. */
private fun batch(name: String, vararg counts: Int): File {
    // Page i of a batch called Name is detection_images/Name<i>.jpeg, recorded with its file URI
    // and count; batch("Three", 3, 4, 5) writes Three0 to Three2 with counts 3, 4 and 5.
    val pages = counts.mapIndexed { i, n ->
        """{"imageUri":"${Uri.fromFile(image(File(files, "detection_images/$name$i.jpeg")))}","objectsCount":$n}"""
    }
    // The batch itself is images/Name.json, listing its pages in order; a name with a slash, such
    // as Beta/One, puts the batch inside that folder.
    return File(files, "images/$name.json").apply { parentFile!!.mkdirs(); writeText("""{"batchItems":[${pages.joinToString(",")}]}""") }
}

/** Batches Two and Three, loose images Loose1 and Loose2, folders Alpha (with an image) and Beta. */
private fun putItems() {
    // Afterwards images/ lists six top-level items: Two, Three, Loose1, Loose2, Alpha and Beta,
    // with Inside.jpg held in Alpha.
    batch("Two", 1, 2)
    batch("Three", 3, 4, 5)
    image(File(files, "images/Loose1.jpg"))
    image(File(files, "images/Loose2.jpg"))
    image(File(files, "images/Alpha/Inside.jpg"))
    File(files, "images/Beta").mkdirs()
}

/**
 * Waits until the name is listed, then clicks the list child at the same index; this relies on
 * names() and the list's children sharing one order with every row laid out.
 */
private fun NavController.click(name: String) {
    awaitUntil { name in names() }
    list().getChildAt(names().indexOf(name)).performClick()
}

private fun NavController.title() = view<Toolbar>(R.id.toolbar).title.toString()

/**
 * The dialog destination is awaited before its positive button is pressed, because the button
 * exists only once the dialog is shown.
 */
private fun NavController.confirmDialog(dialogId: Int) {
    awaitUntil { currentDestination?.id == dialogId }
    dialogView<View>(R.id.positive_button).performClick()
}

/** The streams of the share sheet the app started last. */
private fun awaitShared(): List<Uri> {
    // The application's shadow records activities started from any context, including the
    // screen's.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    awaitUntil { app.peekNextStartedActivity() != null }
    // The app starts a chooser whose EXTRA_INTENT is the send intent; nextStartedActivity also
    // removes it, so the next call waits for a new share.
    val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    // Several streams come as a list extra, while a single stream comes as one EXTRA_STREAM and is
    // wrapped into a one-item list.
    return send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: listOf(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)
}

/**
 * The !! throws if temp_images has not been created yet.
 */
private fun tempImages() = File(files, "temp_images").list()!!.size

/**
 * Every test that lists items writes its files before calling startLibrary.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenItemsTest {

    /** FileProvider keeps the roots it read (under this test's files dir) for the whole run. */
    @After
    fun tearDown() {
        resetApp()
        // sCache is private, so it is cleared through reflection, and the next test's FileProvider
        // then reads its roots under the new files dir.
        org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
    }

    @Test
    fun selectedItemsAreDeletedWithWhatTheyHold() {
        putItems()
        val nav = startLibrary()
        nav.view<View>(R.id.selectionModeButton).performClick()
        // Loose1 is clicked twice, which selects and then deselects it, leaving Alpha and Three;
        // that is why the title shows 2 selected.
        listOf("Alpha", "Three", "Loose1", "Loose1").forEach(nav::click)
        awaitUntil { nav.title() == nav.activity.getString(R.string.file_manager_selected, 2) }
        nav.view<View>(R.id.deleteButton).performClick()
        nav.confirmDialog(R.id.actionItemsDialogFragment)
        // Four of the six items remain, and the deleted folder and batch go from the list.
        awaitUntil { nav.names().toSet() == setOf("Two", "Loose1", "Loose2", "Beta") }
        // the folder went with its image, the batch with its pages
        assertFalse(File(files, "images/Alpha").exists())
        // Three's pages Three0 to Three2 are gone from detection_images, while Two's two pages
        // stay.
        assertEquals(listOf("Two0.jpeg", "Two1.jpeg"), File(files, "detection_images").list()!!.sorted())

        // a long click enters selection, back leaves it
        nav.list().getChildAt(0).performLongClick()
        // The bottom bar shows only while selection mode is on.
        awaitUntil { nav.view<View>(R.id.bottomBar).isShown }
        // Back ends selection first instead of leaving the screen, and the title goes back to the
        // app name.
        nav.back()
        awaitUntil { !nav.view<View>(R.id.bottomBar).isShown && nav.title() == nav.activity.getString(R.string.app_name) }
    }

    @Test
    fun movedItemsAreCounted() {
        putItems()
        val nav = startLibrary()
        // Each call selects one item, moves it to the named destination, presses back to leave
        // selection mode and returns the latest toast, which reports how many items moved.
        fun move(name: String, to: String): String {
            nav.view<View>(R.id.selectionModeButton).performClick()
            nav.click(name)
            nav.view<View>(R.id.moveToButton).performClick()
            awaitUntil { nav.currentDestination?.id == R.id.moveDialogFragment }
            val list = nav.dialogView<androidx.recyclerview.widget.RecyclerView>(R.id.destinationRecyclerView)
            // The rows bind after the dialog opens, so all three (Alpha, Beta and the root) are
            // awaited before they are read.
            awaitUntil { list.childCount == 3 }
            val rows = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.button)!! }
            // the top-level folders, then the root
            assertEquals(setOf("Alpha", "Beta"), rows.take(2).map { it.text.toString() }.toSet())
            assertEquals(nav.activity.getString(R.string.file_manager_root_name), rows[2].text)
            // Rows are matched by their text, so to must be one of the three names shown.
            rows.first { it.text == to }.performClick()
            nav.dialogView<View>(R.id.moveToButton).performClick()
            awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment }
            nav.back()
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        }
        // Moving Loose1 to Beta reports 1 moved and leaves the image at images/Beta/Loose1.jpg.
        assertEquals(nav.activity.getString(R.string.file_manager_moved_count, 1), move("Loose1", "Beta"))
        awaitUntil { "Loose1" !in nav.names() }
        assertTrue(File(files, "images/Beta/Loose1.jpg").exists())
        // an item already in the destination is not moved and not counted
        assertEquals(nav.activity.getString(R.string.file_manager_moved_count, 0), move("Loose2", nav.activity.getString(R.string.file_manager_root_name)))
        // nor one whose name the destination holds: neither file is lost
        image(File(files, "images/Beta/Loose2.jpg"))
        // Moving Loose2 into Beta now clashes with the copy written just above, so 0 is reported.
        assertEquals(nav.activity.getString(R.string.file_manager_moved_count, 0), move("Loose2", "Beta"))
        assertTrue(File(files, "images/Loose2.jpg").exists())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharedItemsCarryTheDrawnPagesAndTempImagesAreWiped() {
        putItems()
        val nav = startLibrary()
        nav.view<View>(R.id.selectionModeButton).performClick()
        nav.click("Two")
        nav.click("Loose1")
        nav.view<View>(R.id.shareButton).performClick()
        val shared = awaitShared()
        // Two's two pages plus Loose1 make 3 streams.
        assertEquals(3, shared.size)
        // the batch's two pages are drawn into temp images, the image goes as it is
        assertEquals(2, shared.count { "temp_images" in it.toString() })
        // Only Two's two pages were drawn, so temp_images holds exactly 2 files.
        assertEquals(2, tempImages())
        // each page is drawn with its counts under it
        val drawn = File(files, "temp_images/" + shared.first { "temp_images" in it.toString() }.lastPathSegment)
        // The source pages are 8 pixels high, so a taller image shows that the count was drawn
        // under the page.
        assertTrue(android.graphics.BitmapFactory.decodeFile(drawn.path).height > 8)

        // Two and Loose1 are still selected after sharing, so these clicks deselect them and
        // select Three, and only Three's three pages are shared.
        nav.click("Two")
        nav.click("Loose1")
        nav.click("Three")
        nav.view<View>(R.id.shareButton).performClick()
        assertEquals(3, awaitShared().size)
        // The count is 3, not 2 plus 3: the earlier temp images were deleted before the new pages
        // were drawn.
        assertEquals(3, tempImages())
    }

    @Test
    fun batchViewerPagesDeletesAPageSharesAndAddsPages() {
        putItems()
        val nav = startLibrary()
        nav.click("Three")
        // Clicking a batch opens the batch viewer, titled with the batch's name.
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment && nav.title() == "Three" }
        val position = nav.view<TextView>(R.id.positionTextView)
        awaitUntil { position.text == "1/3" }
        // The position text is 1-based, so index 1 reads as 2/3.
        nav.view<ViewPager2>(R.id.imagesViewPager).currentItem = 1
        awaitUntil { position.text == "2/3" }
        nav.view<View>(R.id.deleteButton).performClick()
        nav.confirmDialog(R.id.actionImageDialogFragment)
        // With one of the three pages deleted, the position text ends in /2, whichever page is
        // shown.
        awaitUntil { position.text.endsWith("/2") }
        assertTrue(File(files, "images/Three.json").readText().let { "Three1" !in it && "Three0" in it && "Three2" in it })

        nav.view<View>(R.id.shareButton).performClick()
        // Sharing from the viewer sends the two pages that are left.
        assertEquals(2, awaitShared().size)

        nav.view<View>(R.id.addButton).performClick()
        awaitUntil { nav.currentDestination?.parent?.id == R.id.feature_take_picture_navigation_graph }
        // The camera screen receives the open batch's JSON URI as batchUri, which is how new pages
        // join it.
        assertEquals(Uri.fromFile(File(files, "images/Three.json")), nav.currentBackStackEntry!!.arguments!!.get("batchUri"))
    }

    @Test
    fun deletingTheOnlyPageDeletesTheBatch() {
        // The only item is folder Beta, holding batch One with a single page of count 7.
        batch("Beta/One", 7)
        val nav = startLibrary()
        nav.click("Beta")
        nav.click("One")
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment }
        nav.view<View>(R.id.deleteButton).performClick()
        nav.confirmDialog(R.id.actionImageDialogFragment)
        // back in the folder, which is empty now
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment && nav.title() == "Beta" && nav.names().isEmpty() }
        assertFalse(File(files, "images/Beta/One.json").exists())
        // The page's image is deleted together with the batch file.
        assertFalse(File(files, "detection_images/Beta/One0.jpeg").exists())
    }

    @Test
    fun batchIsRenamedOnlyToAFreeName() {
        putItems()
        val nav = startLibrary()
        nav.click("Three")
        awaitUntil { nav.title() == "Three" }
        // performIdentifierAction triggers the rename item as if it were chosen, without opening
        // the menu.
        nav.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.rename, 0)
        awaitUntil { nav.currentDestination?.id == R.id.renameContentBatchDialogFragment }
        val name = nav.dialogView<EditText>(R.id.nameEditText)
        // The field starts out filled with the batch's current name.
        awaitUntil { name.text.toString() == "Three" }
        name.setText("Loose2")
        // Loose2 is an image, not a batch, yet its name still counts as taken, so names clash
        // across item kinds.
        awaitUntil { nav.dialogView<TextInputLayout>(R.id.nameInputLayout).error == nav.activity.getString(R.string.file_manager_new_file_exist) }
        assertFalse(nav.dialogView<View>(R.id.positive_button).isEnabled)
        name.setText("Four")
        awaitUntil { nav.dialogView<View>(R.id.positive_button).isEnabled }
        nav.dialogView<View>(R.id.positive_button).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment && nav.title() == "Four" }
        // The rename moves the JSON file on disk from Three.json to Four.json.
        assertTrue(File(files, "images/Four.json").exists())
        assertFalse(File(files, "images/Three.json").exists())
    }

    @Test
    fun imageViewerSharesAndDeletes() {
        putItems()
        val nav = startLibrary()
        nav.click("Loose1")
        awaitUntil { nav.currentDestination?.id == R.id.currentImageFragment && nav.title() == "Loose1" }
        nav.view<View>(R.id.shareButton).performClick()
        // A single image is shared as it is, keeping its file name.
        assertEquals(listOf("Loose1.jpg"), awaitShared().map { it.lastPathSegment })
        nav.view<View>(R.id.deleteButton).performClick()
        nav.confirmDialog(R.id.actionImageDialogFragment)
        // Deleting from the image viewer returns to the main screen's list.
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment && "Loose2" in nav.names() && "Loose1" !in nav.names() }
        assertFalse(File(files, "images/Loose1.jpg").exists())
    }

    @Test
    fun imageIsRenamedOnlyToAValidFreeName() {
        putItems()
        val nav = startLibrary()
        nav.click("Loose1")
        awaitUntil { nav.currentDestination?.id == R.id.currentImageFragment && nav.title() == "Loose1" }
        nav.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.edit, 0)
        awaitUntil { nav.currentDestination?.id == R.id.renameContentImageDialogFragment }
        val name = nav.dialogView<EditText>(R.id.nameEditText)
        val ok = { nav.dialogView<View>(R.id.positive_button).isEnabled }
        awaitUntil { name.text.toString() == "Loose1" }
        // An empty name disables OK without the test checking any error text.
        name.setText("")
        awaitUntil { !ok() }
        // The slash makes the name invalid, which shows its own error and keeps OK disabled.
        name.setText("a/b")
        awaitUntil { nav.dialogView<TextInputLayout>(R.id.nameInputLayout).error == nav.activity.getString(R.string.file_manager_new_file_name_invalid) && !ok() }
        // Two is the name of a batch, and an image cannot take it either.
        name.setText("Two")
        awaitUntil { nav.dialogView<TextInputLayout>(R.id.nameInputLayout).error == nav.activity.getString(R.string.file_manager_new_file_exist) && !ok() }
        name.setText("Kept")
        awaitUntil { ok() }
        nav.dialogView<View>(R.id.positive_button).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.currentImageFragment && nav.title() == "Kept" }
        // Only the base name changes, and the .jpg extension is kept.
        assertTrue(File(files, "images/Kept.jpg").exists())
        assertFalse(File(files, "images/Loose1.jpg").exists())
    }

    /** Counting's end as the detection screen does it: from the camera to the save screen. */
    private fun NavController.openSaveScreen(batchUri: Uri?, vararg counts: Int) {
        // This first enters the camera graph with the batch and then moves to the save screen, as
        // detection does, with one image and one count per page.
        navigate(R.id.openTakePictureFragment, bundleOf("batchUri" to batchUri))
        // Page i gets its own real image, detection_images/new<i>.jpeg.
        val uris = counts.indices.map { Uri.fromFile(image(File(files, "detection_images/new$it.jpeg"))) }
        navigate(R.id.saveImage, bundleOf("imageUris" to uris.toTypedArray(), "objectsCounts" to counts, "mode" to "yolo", "batchUri" to batchUri))
        // The save screen is ready once it shows the first of counts.size pages, for example 1/1
        // for a single count.
        awaitUntil { currentDestination?.id == R.id.saveBatchFragment && view<TextView>(R.id.positionTextView).text == "1/${counts.size}" }
    }

    @Test
    fun newPagesAreAddedToTheOpenBatch() {
        putItems()
        val nav = startLibrary()
        nav.click("Two")
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment }
        // A single new page with a count of 6 is added for batch Two.
        nav.openSaveScreen(Uri.fromFile(File(files, "images/Two.json")), 6)
        nav.view<View>(R.id.shareButton).performClick()
        // Sharing from the save screen sends only the one new page.
        assertEquals(1, awaitShared().size)
        nav.view<View>(R.id.saveButton).performClick()
        // back on the batch, at its new last page
        awaitUntil { nav.currentDestination?.id == R.id.currentBatchFragment && nav.view<TextView>(R.id.positionTextView).text == "3/3" }
        // new0.jpeg appears after Two1.jpeg in the JSON, so the page was appended at the end.
        assertTrue(File(files, "images/Two.json").readText().let { it.indexOf("Two1.jpeg") < it.indexOf("new0.jpeg") })
    }
}
