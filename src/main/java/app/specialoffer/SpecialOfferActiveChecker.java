/*
 * Answers whether a special offer notification should be shown by asking the special offer
 * repository whether the offer is active.
 */
package app.specialoffer;

import kotlin.jvm.internal.Intrinsics;

import repository.SpecialOfferRepository;

import callback.CheckShowSpecialOfferNotificationUseCase;

public final class SpecialOfferActiveChecker implements CheckShowSpecialOfferNotificationUseCase {
    public final SpecialOfferRepository repository;

    public SpecialOfferActiveChecker(final SpecialOfferRepository specialOfferRepository) {
        Intrinsics.checkNotNullParameter(specialOfferRepository, "specialOfferRepository");
        this.repository = specialOfferRepository;
    }

    @Override
    public boolean invoke() {
        // The answer is whatever the repository reports at the time of the call; nothing is cached
        // here.
        return this.repository.isActive();
    }
}
