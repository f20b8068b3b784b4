/*
 * Suspends to fetch the feedback list, returned as FeedbackText items.
 */
package subscription

import subscriptionfeedback.FeedbackText

/**
 * Users' feedback shown on the slider paywall.
 */
interface GetUsersFeedbackUseCase {
    suspend fun getUserFeedback(): List<FeedbackText>
}
