/*
 * Contract with one call that stores the special-offer flag.
 */
package callback;

public interface SetShowSpecialOfferSubscriptionScreenUseCase {

    /**
     * Sets whether the in-app paywall is the special offer.
     */
    void invoke(boolean flag);
}
