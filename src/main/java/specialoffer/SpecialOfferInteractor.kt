/*
 * A single-method interface whose yes-or-no answer comes from its implementation.
 */
package specialoffer

/**
 * Decides whether the special offer is offered after a declined paywall.
 */
interface SpecialOfferInteractor {
    fun isShowSpecialOfferNotification(): Boolean
}
