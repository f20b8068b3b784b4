package subscriptionfeedback

/**
 * One user's feedback: who, when and what they wrote.
 */
data class FeedbackText(
    @JvmField val name: String,
    @JvmField val date: String,
    @JvmField val text: String,
)
