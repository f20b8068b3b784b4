/*
 * Two image file contracts: one yields a rotation matrix for a file path, and the other applies a
 * matrix while writing a copy.
 */
package camera

import android.graphics.Matrix

/** The rotation that turns a JPEG upright, from its EXIF orientation; null when it already is. */
interface ImageRotationMatrixProcessor {
    fun getRotationMatrix(filePath: String): Matrix?
}

/** Writes the image at [filePath] transformed by [rotationMatrix] to [outputFilePath] as a JPEG. */
interface ImageFileProcessor {
    fun applyMatrix(filePath: String, outputFilePath: String, rotationMatrix: Matrix)
}
