/*
 * A closed set of carousel pages: one fixed advantages page and any number of feedback pages, each
 * wrapping a FeedbackText.
 */
package subscriptionitems

import subscriptionfeedback.FeedbackText

/**
 * A page of the slider paywall's feedback carousel.
 */
sealed class SubscriptionItem {
    object AdvantagesItem : SubscriptionItem()

    data class FeedbackItem(@JvmField val feedback: FeedbackText) : SubscriptionItem()
}
