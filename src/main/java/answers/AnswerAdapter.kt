/*
 * Shows a question's answers as checkable buttons in a RecyclerView. The adapter is fed submitted
 * lists, and DiffUtil compares each new list with the previous one. Each bind sets the button's
 * text and checked state from the item and routes taps to the callback. The adapter keeps no
 * selection of its own, so the checked state shown always comes from the items of the last
 * submitted list.
 */
package answers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.feature_onboarding.databinding.FeatureOnboardingItemAnswerBinding
import model.OnboardingAnswer

/**
 * Answer buttons of a question; a tap hands the answer to [onAnswerClick], the checked state
 * follows [OnboardingAnswer.isSelected].
 */
class AnswerAdapter(
    private val onAnswerClick: (OnboardingAnswer) -> Unit,
) : ListAdapter<OnboardingAnswer, AnswerAdapter.AnswerViewHolder>(AnswerDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(
        FeatureOnboardingItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = getItem(position)
        holder.binding.answerButton.apply {
            setText(answer.titleRes)
            isChecked = answer.isSelected
            // The listener captures the answer bound at this moment. Rebinding replaces the
            // listener, so a tap reports the item most recently bound to that holder.
            setOnClickListener { onAnswerClick(answer) }
        }
    }

    class AnswerViewHolder(val binding: FeatureOnboardingItemAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    private object AnswerDiffCallback : DiffUtil.ItemCallback<OnboardingAnswer>() {
        /**
         * Rows are matched by title resource. When a new list changes only the selection, rows are
         * rebound in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: OnboardingAnswer, newItem: OnboardingAnswer) =
            oldItem.titleRes == newItem.titleRes

        override fun areContentsTheSame(oldItem: OnboardingAnswer, newItem: OnboardingAnswer) =
            oldItem == newItem
    }
}
