/*
 * Asks the precision question under PRECISION_QUESTION with a scan icon; answers, selection and
 * continue come from the question screen template.
 */
package com.cyridex.feature_onboarding.presentation.fragments.question

import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class PrecisionQuestionFragment : BaseQuestionFragment() {

    override val screen: Screen = Screen.PRECISION_QUESTION

    override val titleRes: Int = R.string.onboarding_precision_question_title

    override val iconRes: Int = R.drawable.ic_icons_scan
}
