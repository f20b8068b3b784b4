/*
 * Builds feedback entries from three parallel string-array resources.
 */
package feedback

import android.content.Context
import com.countthis.count.things.counting.template.counter.R
import subscriptionfeedback.FeedbackText

/**
 * Reads the users' feedback from the string arrays of names, dates and texts, entry by entry.
 */
class UserFeedbackRepository(private val context: Context) {
    fun getFeedback(): List<FeedbackText> {
        val names = context.resources.getStringArray(R.array.subscription_feedback_names)
        val dates = context.resources.getStringArray(R.array.subscription_feedback_dates)
        val texts = context.resources.getStringArray(R.array.subscription_feedback_texts)
        // The names array sets how many entries there are. The dates and texts arrays, matched by
        // index, need at least as many entries, or this throws.
        return names.indices.map { FeedbackText(names[it], dates[it], texts[it]) }
    }
}
