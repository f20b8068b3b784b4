package model

import androidx.annotation.StringRes

/**
 * One answer option of an onboarding question.
 */
data class OnboardingAnswer(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int? = null,
    val analyticValue: String,
    val isSelected: Boolean = false,
)
