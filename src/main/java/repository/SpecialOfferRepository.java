package repository;

/**
 * Where the special offer's flags are kept.
 */
public interface SpecialOfferRepository {
    /** Whether the offer notification may still be shown. */
    boolean isActive();

    /** The notification was used up. */
    void dismiss();

    /** Whether the in-app paywall is the special offer. */
    void setFlag(boolean flag);
}
