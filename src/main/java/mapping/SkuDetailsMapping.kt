/*
 * Maps Play Billing SkuDetails to a Subscription, turning price micros into currency units and ISO
 * period strings into a count and a unit.
 */
package mapping

import com.android.billingclient.api.SkuDetails
import com.cyridex.lib_billing.Subscription

/**
 * The store's product as the app's subscription, in the given state. Periods are ISO 8601
 * ("P1W", "P3D"); an empty free trial period means no trial.
 */
fun SkuDetails.toSubscription(state: Subscription.State): Subscription {
    // Micros to currency units: 4_990_000 gives 4.99.
    val amount = priceAmountMicros / 1_000_000f
    return Subscription(
        id = sku,
        price = price,
        subscriptionPeriod = parsePeriod(subscriptionPeriod),
        trialPeriodDays = freeTrialPeriod.takeIf { it.isNotEmpty() }?.let { trial ->
            parsePeriod(trial).let { it.count * daysIn(it.unit) }
        },
        state = state,
        currency = priceCurrencyCode,
        revenue = amount,
        priceValue = amount,
    )
}

private fun parsePeriod(period: String): Subscription.Period {
    // A string without a match falls back to one month, and any unit letter other than D, W or M
    // is treated as years.
    val match = Regex("P(\\d+)([DWMY])").find(period) ?: return Subscription.Period(1, Subscription.PeriodUnit.MONTHS)
    val unit = when (match.groupValues[2]) {
        "D" -> Subscription.PeriodUnit.DAYS
        "W" -> Subscription.PeriodUnit.WEEKS
        "M" -> Subscription.PeriodUnit.MONTHS
        else -> Subscription.PeriodUnit.YEARS
    }
    return Subscription.Period(match.groupValues[1].toInt(), unit)
}

private fun daysIn(unit: Subscription.PeriodUnit) = when (unit) {
    Subscription.PeriodUnit.DAYS -> 1
    Subscription.PeriodUnit.WEEKS -> 7
    Subscription.PeriodUnit.MONTHS -> 30
    Subscription.PeriodUnit.YEARS -> 365
}
