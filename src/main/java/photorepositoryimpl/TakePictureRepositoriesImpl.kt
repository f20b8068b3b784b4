/*
 * Gives the camera screen its files, flags and EXIF rotation: pictures go in a cache subfolder and
 * the tooltip flag goes in key-value storage. ImageRotationMatrixProcessorImpl builds a matrix
 * from a file's EXIF tags, and ImageFileProcessorImpl applies such a matrix to write an upright
 * JPEG.
 */
package photorepositoryimpl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import camera.ImageFileProcessor
import camera.ImageRotationMatrixProcessor
import com.cyridex.lib_data_core.data.storage.StorageKey
import java.io.File
import repositories.CameraImageRepository
import repositories.TooltipRepository
import storage.KeyValueStorage

/** The camera's pictures live in the app's cache, in their own folder. */
class CameraImageRepositoryImpl(private val context: Context) : CameraImageRepository {
    /**
     * This is a getter, so each use builds the path anew from the current cache directory.
     */
    private val directory get() = File(context.cacheDir, "camera")

    /**
     * mkdirs runs first so that the folder exists. createTempFile then adds a unique part between
     * the prefix and the suffix.
     */
    override fun getImageFile(): File =
        File.createTempFile("camera_", ".jpg", directory.apply { mkdirs() })

    override fun deleteFiles() {
        // listFiles gives null when the folder is missing, and then nothing is deleted.
        directory.listFiles()?.forEach { it.delete() }
    }
}

class TooltipRepositoryImpl(private val keyValueStorage: KeyValueStorage) : TooltipRepository {
    override fun isTooltipShown() = keyValueStorage.getBoolean(StorageKey.TAKE_PICTURE_TOOLTIP_SHOWN)

    override fun setTooltipShown() = keyValueStorage.putBoolean(StorageKey.TAKE_PICTURE_TOOLTIP_SHOWN, true)
}

class ImageRotationMatrixProcessorImpl : ImageRotationMatrixProcessor {
    override fun getRotationMatrix(filePath: String): Matrix? {
        val exif = ExifInterface(filePath)
        // Null means no change is needed: the rotation is 0 degrees and the image is not flipped.
        if (exif.rotationDegrees == 0 && !exif.isFlipped) return null
        return Matrix().apply {
            // The mirror comes before the rotation. For a flipped file at 90 degrees, x is negated
            // first and the result is then turned 90 degrees.
            if (exif.isFlipped) postScale(-1f, 1f)
            postRotate(exif.rotationDegrees.toFloat())
        }
    }
}

/** The JPEG written carries no EXIF orientation, so the picture stays upright. */
class ImageFileProcessorImpl : ImageFileProcessor {
    override fun applyMatrix(filePath: String, outputFilePath: String, rotationMatrix: Matrix) {
        val source = BitmapFactory.decodeFile(filePath) ?: return
        val rotated = Bitmap.createBitmap(source, 0, 0, source.width, source.height, rotationMatrix, true)
        File(outputFilePath).outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }
}
