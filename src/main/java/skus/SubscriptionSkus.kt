/*
 * Holds a fixed, read-only list of five subscription product id strings, built once when the
 * object is first used.
 */
package skus

/**
 * The subscription products the app sells: the ids its paywalls look up.
 */
object SubscriptionSkus {
    val SKUS = listOf(
        "countthis.android.sub.1w",
        "countthis.android.sub.1y",
        "countthis.android.sub.1y3trial",
        "countthis.android.sub.1w3trial",
        "countthis.android.sub.1y10",
    )
}
