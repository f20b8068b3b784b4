/*
 * Pairs each subscription screen variant with the navigation graph that hosts it and a string
 * code. Initial and in-app variants of one layout share a graph and differ only by code.
 */
package com.cyridex.feature_subscription.domain.models

import androidx.annotation.IdRes
import com.countthis.count.things.counting.template.counter.R

enum class SubscriptionScreen(@IdRes val navGraphId: Int, @JvmField val code: String) {
    SIMPLE_INITIAL(R.id.feature_subscription_simple_navigation_graph, "001"),
    SIMPLE_IN_APP(R.id.feature_subscription_simple_navigation_graph, "001_internal"),
    SLIDER_INITIAL(R.id.feature_subscription_slider_navigation_graph, "002"),
    SLIDER_IN_APP(R.id.feature_subscription_slider_navigation_graph, "002_internal"),
    SPECIAL_OFFER(
        R.id.feature_subscription_special_offer_navigation_graph,
        "003_special_offer",
    ),
    /**
     * MULTI_COUNT repeats both the graph and the code of SLIDER_IN_APP, so the code alone cannot
     * tell these two apart.
     */
    MULTI_COUNT(R.id.feature_subscription_slider_navigation_graph, "002_internal"),
}
