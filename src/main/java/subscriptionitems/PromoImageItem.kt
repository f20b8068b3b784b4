package subscriptionitems

/**
 * A page of the slider paywall's promo image pager.
 */
data class PromoImageItem(@JvmField val imageRes: Int)
