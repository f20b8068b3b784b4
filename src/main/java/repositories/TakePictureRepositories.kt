/*
 * Abstractions the camera screen's use cases depend on. They are implemented over the cache
 * directory and key-value storage.
 */
package repositories

import java.io.File

/** The camera's picture files. */
interface CameraImageRepository {
    fun getImageFile(): File

    fun deleteFiles()
}

/** Whether the category tooltip has been shown. */
interface TooltipRepository {
    fun isTooltipShown(): Boolean

    fun setTooltipShown()
}
