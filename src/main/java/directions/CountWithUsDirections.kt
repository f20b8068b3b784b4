package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.countthis.count.things.counting.template.counter.R
import com.cyridex.feature_count_with_us.presentation.models.Source

/**
 * Opens the count-with-us sheet, telling it where it was opened from.
 */
data class CountWithUsDirections(val source: Source) : NavDirections {
    override val actionId: Int = R.id.openCountWithUsFragment
    override val arguments: Bundle get() = bundleOf("source" to source)
}
