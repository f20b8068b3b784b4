/*
 * Asks the count-objects question under COUNT_OBJECTS_QUESTION with a calendar icon; answers,
 * selection and continue all come from the question screen template.
 */
package com.cyridex.feature_onboarding.presentation.fragments.question

import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class CountObjectsQuestionFragment : BaseQuestionFragment() {

    override val screen: Screen = Screen.COUNT_OBJECTS_QUESTION

    override val titleRes: Int = R.string.onboarding_count_objects_question_title

    override val iconRes: Int = R.drawable.ic_icons_calendar
}
