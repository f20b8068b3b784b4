package skus

/**
 * The subscription products the app sells.
 */
object SubscriptionSkus {
    val SKUS = listOf("count_weekly", "count_monthly", "count_yearly")
}
