/*
 * Fills the shared advantage layout with title, description and statistic text from subclass
 * resource ids, places a statistic guideline from a fraction resource, and reports the inherited
 * screen as completed when continue is tapped. Text is set at once in onViewCreated, while the
 * guideline change waits for view.post.
 */
package com.cyridex.feature_onboarding.presentation.fragments.advantage

import android.os.Bundle
import android.view.View
import androidx.annotation.FractionRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_onboarding.databinding.FeatureOnboardingFragmentAdvantageBinding
import com.cyridex.feature_onboarding.presentation.fragments.BaseOnboardingFragment
import com.countthis.count.things.counting.template.counter.R

abstract class BaseAdvantageFragment : BaseOnboardingFragment(R.layout.feature_onboarding_fragment_advantage) {

    private val binding by viewBinding(FeatureOnboardingFragmentAdvantageBinding::bind)

    @get:StringRes
    abstract val titleRes: Int

    @get:StringRes
    abstract val descriptionRes: Int

    @get:StringRes
    abstract val statsRes: Int

    /**
     * Read as a fraction of 1 and used as the guideline percent, so a resource of 40% places
     * guidelineTopMdl at 0.4 of the parent.
     */
    @get:FractionRes
    abstract val statisticColumnHeight: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.setText(titleRes)
        binding.descriptionTextView.setText(descriptionRes)
        binding.statsTextView.setText(statsRes)

        // Applied after layout so the statistic column gets its height from the fraction resource
        view.post {
            with(binding) {
                val layoutParams = guidelineTopMdl.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.guidePercent = resources.getFraction(statisticColumnHeight, 1, 1)
                // Reassigning the params requests a new layout, so the guideline actually moves.
                guidelineTopMdl.layoutParams = layoutParams
            }
        }

        binding.continueButton.setOnClickListener {
            viewModel.onScreenCompleted(screen)
        }
    }
}
