/*
 * Asks the purpose question under PURPOSE_QUESTION with a settings icon; answers, selection and
 * continue come from the question screen template.
 */
package com.cyridex.feature_onboarding.presentation.fragments.question

import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class PurposeQuestionFragment : BaseQuestionFragment() {

    override val screen: Screen = Screen.PURPOSE_QUESTION

    override val titleRes: Int = R.string.onboarding_purpose_question_title

    override val iconRes: Int = R.drawable.ic_settings
}
