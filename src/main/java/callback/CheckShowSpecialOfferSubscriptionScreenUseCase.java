package callback;

/**
 * Marks the store of the special-offer paywall flag; the paywall resolvers read the flag itself.
 */
public interface CheckShowSpecialOfferSubscriptionScreenUseCase {
}
