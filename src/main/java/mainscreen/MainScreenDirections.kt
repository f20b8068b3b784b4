/*
 * Defines the main screen's navigation actions as NavDirections. Each one pairs a destination id
 * with a Bundle that is built anew every time arguments is read.
 */
package mainscreen

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_count_with_us.presentation.models.Source
import com.cyridex.feature_main_screen.presentation.models.SortMode

/** Opens the count-with-us sheet, telling it where it was opened from. */
data class CountWithUsAction(val source: Source) : NavDirections {
    override val actionId: Int get() = R.id.openCountWithUsDialog
    /**
     * The Bundle keys ("source", "uri", "itemsToMove", "checkedMode") must match the argument
     * names the receiving destinations read.
     */
    override val arguments: Bundle get() = bundleOf("source" to source)
}

/** Opens one image of the library. */
data class NavigateToImageAction(val imageUri: Uri) : NavDirections {
    override val actionId: Int get() = R.id.navigateToImage
    override val arguments: Bundle get() = bundleOf("uri" to imageUri)
}

/** Opens the move dialog for the selected items. */
class ShowMoveDialogAction(val urisToMove: Array<Uri>) : NavDirections {
    /**
     * A plain class rather than a data class, so equality is identity and never compares the Uri
     * arrays.
     */
    override val actionId: Int get() = R.id.showMoveDialog
    override val arguments: Bundle get() = bundleOf("itemsToMove" to urisToMove)
}

/** Opens the sort dialog with the current order marked. */
data class SortModeAction(val checkedMode: SortMode) : NavDirections {
    override val actionId: Int get() = R.id.openSortModeDialog
    override val arguments: Bundle get() = bundleOf("checkedMode" to checkedMode)
}
