/*
 * Turns off the special offer notification use case by telling the special offer repository to
 * dismiss the offer.
 */
package app.specialoffer;

import kotlin.jvm.internal.Intrinsics;

import repository.SpecialOfferRepository;

import callback.SetShowSpecialOfferNotificationUseCase;

public final class SpecialOfferDismisser implements SetShowSpecialOfferNotificationUseCase {
    public final SpecialOfferRepository repository;

    public SpecialOfferDismisser(final SpecialOfferRepository specialOfferRepository) {
        Intrinsics.checkNotNullParameter(specialOfferRepository, "specialOfferRepository");
        this.repository = specialOfferRepository;
    }

    @Override
    public void invoke() {
        // Each call goes straight to the repository; this class keeps no state of its own to track
        // dismissal.
        this.repository.dismiss();
    }
}
