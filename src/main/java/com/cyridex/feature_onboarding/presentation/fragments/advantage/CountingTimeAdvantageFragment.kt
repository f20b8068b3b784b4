/*
 * Supplies the counting-time strings and column fraction to the advantage screen template and
 * reports itself as COUNTING_TIME_ADVANTAGE when completed.
 */
package com.cyridex.feature_onboarding.presentation.fragments.advantage

import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class CountingTimeAdvantageFragment : BaseAdvantageFragment() {

    override val screen: Screen = Screen.COUNTING_TIME_ADVANTAGE

    override val titleRes: Int = R.string.onboarding_counting_time_advantage_title

    override val descriptionRes: Int = R.string.onboarding_counting_time_advantage_description

    override val statsRes: Int = R.string.onboarding_counting_time_advantage_stats

    /**
     * Becomes the guideline percent, which sets how tall this screen's statistic column is drawn.
     */
    override val statisticColumnHeight: Int = R.fraction.onboarding_statistic_column_height_counting_time
}
