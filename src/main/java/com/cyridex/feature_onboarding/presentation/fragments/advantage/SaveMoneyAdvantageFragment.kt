/*
 * Supplies the money-saved strings and column fraction to the advantage screen template and
 * reports itself as SAVE_MONEY_ADVANTAGE when completed.
 */
package com.cyridex.feature_onboarding.presentation.fragments.advantage

import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class SaveMoneyAdvantageFragment : BaseAdvantageFragment() {

    override val screen: Screen = Screen.SAVE_MONEY_ADVANTAGE

    override val titleRes: Int = R.string.onboarding_money_saved_advantage_title

    override val descriptionRes: Int = R.string.onboarding_money_saved_advantage_description

    override val statsRes: Int = R.string.onboarding_money_saved_advantage_stats

    /**
     * Fraction resource used as the guideline percent, which sets this screen's statistic column
     * height.
     */
    override val statisticColumnHeight: Int = R.fraction.onboarding_statistic_column_height_save_money
}
