/*
 * Suspends and takes a CoroutineScope, in which implementations may launch work.
 */
package surveyusecases

import kotlinx.coroutines.CoroutineScope

/**
 * Whether the main screen opens the survey dialog now; a true answer counts as a showing.
 */
interface CheckShowSurveyDialogUseCase {
    suspend operator fun invoke(scope: CoroutineScope): Boolean
}
