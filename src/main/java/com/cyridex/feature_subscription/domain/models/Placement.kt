/*
 * Lists the five placement values used by the subscription feature.
 */
package com.cyridex.feature_subscription.domain.models

enum class Placement {
    INITIAL,
    IN_APP,
    SPECIAL_OFFER,
    MULTI_COUNT,
    UNKNOWN,
}
