/*
 * Value type for one subscription offer: its price as text and as a number, its billing period as
 * a count plus a unit, optional trial days, and whether it is owned or available.
 */
package com.cyridex.lib_billing

data class Subscription(
    val id: String,
    val price: String,
    val subscriptionPeriod: Period,
    val trialPeriodDays: Int?,
    val state: State,
    val currency: String,
    val revenue: Float,
    val priceValue: Float
) {

    enum class State {
        AVAILABLE, OWNED
    }

    /**
     * True for any non-null trial length, zero included.
     */
    val hasTrialPeriod = trialPeriodDays != null

    data class Period(
        val count: Int,
        val unit: PeriodUnit
    )

    enum class PeriodUnit {
        DAYS, WEEKS, MONTHS, YEARS
    }
}
