/*
 * Contracts for the camera screen: the category list and choice, one-time flags for the category
 * sheet and the tooltip, and the picture files. Only file deletion and rotation suspend, and the
 * rest are plain calls.
 */
package usecases

import android.net.Uri
import category.CategoryItem
import java.io.File

/** The categories to choose from, the saved one marked. */
interface GetCategoriesUseCase {
    operator fun invoke(): List<CategoryItem>
}

/** Saves the chosen category's detection class name. */
interface SetSelectedCategoryUseCase {
    operator fun invoke(categoryName: String)
}

/** Whether the category sheet has been opened by itself once already. */
interface CheckFirstTimeShownSelectCategoryUseCase {
    operator fun invoke(): Boolean
}

/**
 * Records that the category sheet has opened by itself, which the check above then reports.
 */
interface SetFirstTimeShownSelectCategoryUseCase {
    operator fun invoke()
}

/** Whether the category tooltip has been shown. */
interface CheckTooltipShownUseCase {
    operator fun invoke(): Boolean
}

/**
 * Records the tooltip as shown, for CheckTooltipShownUseCase to read.
 */
interface SetTooltipShownUseCase {
    operator fun invoke()
}

/** A new file for the camera to write the next picture to. */
interface GetCameraImageFileUseCase {
    operator fun invoke(): File
}

/** Deletes every picture the camera has written. */
interface DeleteCameraImageFilesUseCase {
    suspend operator fun invoke()
}

/** Turns the picture upright from its EXIF orientation, in place; returns the same uri. */
interface RotateImageUseCase {
    suspend operator fun invoke(uri: Uri): Uri
}
