/*
 * Tests two take-picture use cases straight from the app's Koin graph. The first rotates a JPEG
 * upright by its EXIF orientation. The second builds the category list from the remote config,
 * falls back to every Category, and marks the saved choice.
 */
package com.cyridex.feature_take_photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.cyridex.count.resetApp
import com.cyridex.lib_config.ConfigKey
import com.cyridex.lib_data_core.data.storage.StorageKey
import com.cyridex.lib_detection_core.domain.models.Category
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStorage
import usecases.GetCategoriesUseCase
import usecases.RotateImageUseCase

@RunWith(RobolectricTestRunner::class)
class TakePictureRulesTest {

    @After
    fun tearDown() = resetApp()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun exifRotationTurnsThePictureUprightInPlace() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "sideways.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A 40 by 20 picture tagged as rotated 90 degrees, so an upright result must come back 20
        // wide and 40 tall.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "${ExifInterface.ORIENTATION_ROTATE_90}"); saveAttributes() }

        val uri = Uri.fromFile(file)
        // The same Uri comes back, so the file is rewritten where it is rather than written
        // elsewhere.
        assertEquals(uri, runBlocking { koin<RotateImageUseCase>()(uri) })
        val upright = BitmapFactory.decodeFile(file.path)
        assertEquals(20 to 40, upright.width to upright.height)
        // The orientation tag is cleared as well; left at 90, a viewer would turn the already
        // upright picture a second time.
        assertEquals(0, ExifInterface(file.path).rotationDegrees)
    }

    @Test
    fun categoriesComeFromTheConfigElseTheDefaultsWithTheSavedOneMarked() {
        koin<KeyValueStorage>().putString(StorageKey.TAKE_PICTURE_SELECTED_CATEGORY, "other")
        // A lambda, so each call fetches the use case again and reads the config as it stands at
        // that moment.
        val categories = {
            koin<GetCategoriesUseCase>()().map { it.category to it.isSelected }
        }
        // With no config override every Category comes back in enum order, and the saved string
        // "other" marks OTHER alone.
        assertEquals(Category.values().map { it to (it == Category.OTHER) }, categories())

        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(ConfigKey.defaults + (ConfigKey.COUNTING_CATEGORIES.keyName to """["PEOPLE", "OTHER"]"""))
        assertEquals(listOf(Category.PEOPLE to false, Category.OTHER to true), categories())

        // Unparsable JSON falls back to the full list rather than failing or giving none.
        config.setDefaultsAsync(ConfigKey.defaults + (ConfigKey.COUNTING_CATEGORIES.keyName to "[PEOPLE"))
        assertEquals(Category.values().size, categories().size)
    }
}
