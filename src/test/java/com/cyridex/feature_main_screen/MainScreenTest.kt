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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's files: folders Alpha (one image) and Beta, a batch, an image at the root. */
fun putLibrary(): File {
    val context = RuntimeEnvironment.getApplication()
    val images = File(context.filesDir, "images").apply { mkdirs() }
    fun image(file: File) = file.outputStream().use {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    File(images, "Alpha").mkdirs()
    image(File(images, "Alpha/inside.jpg"))
    File(images, "Beta").mkdirs()
    image(File(images, "photo.jpg"))
    val page = File(images, "page.png").apply { image(this) }
    File(images, "shelf.json").writeText("""{"batchItems":[{"imageUri":"${android.net.Uri.fromFile(page)}","objectsCount":3}]}""")
    return images
}

/** Starts the app as a returning user ("main screen reached" stored) and waits for the library. */
fun startLibrary(prefs: Map<String, Any> = emptyMap()): NavController {
    val context = RuntimeEnvironment.getApplication()
    context.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE).edit().apply {
        putBoolean("KEY_ONBOARDING_SHOWN", true)
        prefs.forEach { (key, value) -> if (value is Int) putInt(key, value) else putBoolean(key, value as Boolean) }
    }.commit()
    val nav = launchApp()
    awaitUntil { nav.currentDestination?.id == R.id.mainScreenFragment && nav.list().isLaidOut }
    return nav
}

fun <T : android.view.View> NavController.view(id: Int): T = activity.findViewById<T>(id)!!

fun NavController.list(): RecyclerView = view(R.id.contentRecyclerView)

fun NavController.back() = (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()

/** The names shown by the library, in order. */
fun NavController.names(): List<String> {
    val list = list()
    list.measure(0, 0)
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }.map {
        (it.findViewById<TextView>(R.id.folderNameTextView) ?: it.findViewById<TextView>(R.id.imageNameTextView)
            ?: it.findViewById<TextView>(R.id.batchNameTextView))!!.text.toString()
    }
}

fun NavController.awaitNames(vararg names: String) = awaitUntil { names().toList() == names.toList() }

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
        assertEquals(setOf("photo", "page", "shelf"), nav.names().take(3).toSet())
        assertEquals(setOf("Alpha", "Beta"), nav.names().drop(3).toSet())

        val alpha = nav.names().indexOf("Alpha")
        nav.list().getChildAt(alpha).performClick()
        nav.awaitNames("inside")
        assertEquals("Alpha", nav.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)

        nav.back()
        awaitUntil { nav.names().size == 5 }
        nav.back()
        awaitUntil { nav.activity.isFinishing }
    }

    @Test
    fun emptyLibraryShowsItsEmptyState() {
        val nav = startLibrary()
        awaitUntil { nav.view<TextView>(R.id.noResultsView).isShown }
        assertTrue(nav.names().isEmpty())

        // coming back to the screen records "main screen reached" again
        val prefs = nav.activity.getSharedPreferences("key_value_storage", Context.MODE_PRIVATE)
        prefs.edit().remove("KEY_ONBOARDING_SHOWN").commit()
        nav.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        awaitUntil { nav.currentDestination?.id != R.id.mainScreenFragment }
        nav.popBackStack()
        awaitUntil { prefs.getBoolean("KEY_ONBOARDING_SHOWN", false) }
    }
}
