/*
 * Drives the library screen through the whole app under Robolectric. putLibrary writes a fixed
 * tree under files/images. startLibrary stores the preferences of a returning user, launches the
 * app and waits until the list is laid out. The NavController extensions then read views, shown
 * names, dialogs and preferences from the running activity. Tests click, type and navigate, then
 * poll with awaitUntil until the screen reflects the change before checking views and stored
 * preferences.
 */
package com.cyridex.feature_main_screen

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.count.activity
import com.cyridex.count.awaitUntil
import com.cyridex.count.launchApp
import com.cyridex.count.resetApp
import java.io.File
import org.junit.After
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.cyridex.count.awaitLeaving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's files: folders Alpha (one image) and Beta, a batch, an image at the root. */
fun putLibrary(): File {
    val context = RuntimeEnvironment.getApplication()
    // mkdirs creates the images directory under filesDir if it is missing, so later files have a
    // parent.
    val images = File(context.filesDir, "images").apply { mkdirs() }
    // A 4×4 bitmap compressed as JPEG gives every image file real, decodable content.
    fun image(file: File) = file.outputStream().use {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    // The resulting tree is Alpha/inside.jpg, an empty Beta folder, and photo.jpg and page.png at
    // the root, plus shelf.json.
    File(images, "Alpha").mkdirs()
    image(File(images, "Alpha/inside.jpg"))
    File(images, "Beta").mkdirs()
    image(File(images, "photo.jpg"))
    val page = File(images, "page.png").apply { image(this) }
    // shelf.json describes one batch whose single item points at page.png with 3 objects, so the
    // library lists "shelf" next to the root files.
    File(images, "shelf.json").writeText("""{"batchItems":[{"imageUri":"${android.net.Uri.fromFile(page)}","objectsCount":3}]}""")
    return images
}

/** Starts the app as a returning user ("main screen reached" stored) and waits for the library. */
fun startLibrary(prefs: Map<String, Any> = mapOf("KEY_COUNT_WITH_US_SHOWN" to true)): NavController {
    val context = RuntimeEnvironment.getApplication()
    // The preferences are written and committed before launchApp, so the app finds them at start.
    // KEY_ONBOARDING_SHOWN is always set, and prefs adds more keys; by default it adds the
    // count-with-us mark, which, as the rules test shows, keeps that popup from opening by itself.
    context.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE).edit().apply {
        putBoolean("KEY_ONBOARDING_SHOWN", true)
        // Int and Long values keep their type; any other value is cast to Boolean, and the cast
        // throws for anything else.
        prefs.forEach { (key, value) ->
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                else -> putBoolean(key, value as Boolean)
            }
        }
    }.commit()
    val nav = launchApp()
    // isLaidOut turns true only after the list's first layout pass, so the rows exist when the
    // helper returns.
    awaitUntil { nav.activity.findViewById<RecyclerView>(R.id.contentRecyclerView)?.isLaidOut == true }
    return nav
}

/**
 * Fails with a NullPointerException when no view with that id is on screen.
 */
fun <T : android.view.View> NavController.view(id: Int): T = activity.findViewById<T>(id)!!

fun NavController.list(): RecyclerView = view(R.id.contentRecyclerView)

/**
 * Goes through the back dispatcher, so fragments and navigation handle it as a real back press.
 */
fun NavController.back() = (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

/** The names shown by the library, in order. */
fun NavController.names(): List<String> {
    val list = list()
    // Measures and lays out the list by hand at 1080×4000, so the rows get child views even
    // without a drawing pass. Only rows that have a child are counted.
    list.measure(0, 0)
    list.layout(0, 0, 1080, 4000)
    // Each row holds exactly one of the folder, image or batch name views; the first one found
    // gives the text, and !! fails on a row that has none.
    return (0 until list.childCount).map { list.getChildAt(it) }.map {
        (it.findViewById<TextView>(R.id.folderNameTextView) ?: it.findViewById<TextView>(R.id.imageNameTextView)
            ?: it.findViewById<TextView>(R.id.batchNameTextView))!!.text.toString()
    }
}

/**
 * Waits for exactly these names in this order.
 */
fun NavController.awaitNames(vararg names: String) = awaitUntil { names().toList() == names.toList() }

/** A view of the dialog on top of the screen. */
fun <T : android.view.View> NavController.dialogView(id: Int): T {
    // Dialog destinations are child fragments of the nav host, and the last DialogFragment is the
    // one on top.
    val host = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    val dialog = host.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
    return dialog.requireDialog().findViewById<T>(id)!!
}

/** Leaves the main screen for settings and comes back, so the screen is entered again. */
fun NavController.reenter() {
    // Opens settings from the toolbar menu, waits until the main screen is left, then pops back
    // and waits for the toolbar to return.
    view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
    awaitUntil { currentDestination?.id != R.id.mainScreenFragment }
    popBackStack()
    awaitUntil { activity.findViewById<android.view.View>(R.id.toolbar) != null }
}

/**
 * The same preferences file that startLibrary writes before launch.
 */
val NavController.prefs get() = activity.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE)

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() = resetApp()

    @Test
    fun libraryShowsFoldersAndOpensThem() {
        putLibrary()
        val nav = startLibrary()
        // by date: files first (newest first), then folders
        awaitUntil { nav.names().size == 5 }
        // Only the grouping is checked, files before folders, not the order within each group.
        assertEquals(setOf("photo", "page", "shelf"), nav.names().take(3).toSet())
        assertEquals(setOf("Alpha", "Beta"), nav.names().drop(3).toSet())

        val alpha = nav.names().indexOf("Alpha")
        // A tap on a folder row opens it, and the list then shows only that folder's contents.
        nav.list().getChildAt(alpha).performClick()
        nav.awaitNames("inside")
        assertEquals("Alpha", nav.view<Toolbar>(R.id.toolbar).title)

        // The first back returns to the root with all 5 names; a second back at the root finishes
        // the activity.
        nav.back()
        awaitUntil { nav.names().size == 5 }
        nav.back()
        awaitUntil { nav.activity.isFinishing }
    }

    @Test
    fun emptyLibraryShowsItsEmptyState() {
        val nav = startLibrary()
        // Without putLibrary there are no files, so the no-results view shows.
        awaitUntil { nav.view<TextView>(R.id.noResultsView).isShown }
        assertTrue(nav.names().isEmpty())

        // coming back to the screen records "main screen reached" again
        val prefs = nav.prefs
        // The key is removed first, so finding it true again proves the screen wrote it when
        // re-entered.
        prefs.edit().remove("KEY_ONBOARDING_SHOWN").commit()
        nav.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        awaitUntil { nav.currentDestination?.id != R.id.mainScreenFragment }
        nav.popBackStack()
        awaitUntil { prefs.getBoolean("KEY_ONBOARDING_SHOWN", false) }
    }

    @Test
    fun viewModeTogglesAndIsKept() {
        putLibrary()
        val nav = startLibrary()
        val layout = nav.list().layoutManager as GridLayoutManager
        // The list starts as a grid with more than one column.
        assertTrue(layout.spanCount > 1)
        nav.view<android.view.View>(R.id.viewModeButton).performClick()
        // List mode has a single column, and its rows carry a divider view.
        awaitUntil { layout.spanCount == 1 && nav.list().getChildAt(0)?.findViewById<android.view.View>(R.id.divider) != null }
        // The chosen mode is stored as 1 under CONTENT_VIEW_MODE.
        assertEquals(1, nav.prefs.getInt("CONTENT_VIEW_MODE", -1))
    }

    @Test
    fun sortByNameIsKeptAfterARelaunch() {
        putLibrary()
        val nav = startLibrary()
        nav.view<android.view.View>(R.id.sortButton).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.sortModeDialogFragment }
        // the current order (date) is the marked one
        assertTrue(nav.dialogView<MaterialButton>(R.id.creationDateButton).icon != null)
        assertTrue(nav.dialogView<MaterialButton>(R.id.nameButton).icon == null)
        nav.dialogView<MaterialButton>(R.id.nameButton).performClick()
        // Sorting by name keeps files ahead of folders and orders each group alphabetically.
        nav.awaitNames("page", "photo", "shelf", "Alpha", "Beta")
        assertEquals(1, nav.prefs.getInt("CONTENT_SORT_MODE", -1))

        // a new activity, with a new view model, reads the kept order
        startLibrary().awaitNames("page", "photo", "shelf", "Alpha", "Beta")
    }

    @Test
    fun searchFindsByNameUnderTheTree() {
        putLibrary()
        val nav = startLibrary()
        val search = nav.view<SearchView>(R.id.searchView)
        // The search view is expanded first so the query takes effect.
        search.isIconified = false
        // "INS" finds inside.jpg within Alpha, so the search ignores case and looks below the
        // root.
        search.setQuery("INS", false)
        nav.awaitNames("inside")
        search.setQuery("zzz", false)
        awaitUntil { nav.names().isEmpty() && nav.view<TextView>(R.id.noResultsView).isShown }
        // Clearing the query and collapsing the search brings back the full root list.
        search.setQuery("", false)
        search.isIconified = true
        awaitUntil { nav.names().size == 5 }
    }

    @Test
    fun folderNamesAreCheckedWhenAddingAndRenaming() {
        putLibrary()
        val nav = startLibrary()
        nav.view<android.view.View>(R.id.addFolderButton).performClick()
        awaitUntil { nav.currentDestination?.id == R.id.addFolderDialogFragment }
        val input = nav.dialogView<EditText>(R.id.nameEditText)
        val layout = nav.dialogView<TextInputLayout>(R.id.nameInputLayout)
        val ok = nav.dialogView<android.view.View>(R.id.positive_button)
        // A name containing "/" gets the invalid-name error and disables the OK button.
        input.setText("a/b")
        awaitUntil { layout.error == nav.activity.getString(R.string.file_manager_new_folder_name_invalid) }
        assertFalse(ok.isEnabled)
        // "alpha" is reported as existing because of folder "Alpha", again regardless of case.
        input.setText("alpha")
        awaitUntil { layout.error == nav.activity.getString(R.string.file_manager_new_folder_exist) }
        assertFalse(ok.isEnabled)
        input.setText("Gamma")
        awaitUntil { layout.error == null && ok.isEnabled }
        ok.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment && "Gamma" in nav.names() }

        // rename the open folder
        nav.list().getChildAt(nav.names().indexOf("Alpha")).performClick()
        nav.awaitNames("inside")
        nav.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.edit, 0)
        awaitUntil { nav.currentDestination?.id == R.id.renameFolderDialogFragment }
        val name = nav.dialogView<EditText>(R.id.nameEditText)
        // The rename field is prefilled with the open folder's name.
        awaitUntil { name.text.toString() == "Alpha" }
        name.setText("Beta")
        awaitUntil { nav.dialogView<TextInputLayout>(R.id.nameInputLayout).error != null }
        name.setText("Delta")
        awaitUntil { nav.dialogView<android.view.View>(R.id.positive_button).isEnabled }
        nav.dialogView<android.view.View>(R.id.positive_button).performClick()
        // The toolbar title follows the rename, and the folder's contents stay the same.
        awaitUntil { nav.view<Toolbar>(R.id.toolbar).title == "Delta" }
        nav.awaitNames("inside")
    }

    @Test
    fun fabOpensTheCameraOnceItsTooltipIsShown() {
        val nav = startLibrary()
        // The test first waits for the FAB's tooltip before tapping.
        awaitUntil { nav.view<TextView>(R.id.tooltipView).isShown }
        nav.view<android.view.View>(R.id.fab).performClick()
        // awaitLeaving returns the destination reached, here the take-picture graph.
        assertEquals(R.id.feature_take_picture_navigation_graph, nav.awaitLeaving(R.id.mainScreenFragment))
        // Using the FAB is recorded in preferences.
        assertTrue(nav.prefs.getBoolean("KEY_FAB_USED", false))
    }
}
