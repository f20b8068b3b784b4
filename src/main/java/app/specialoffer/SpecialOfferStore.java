/*
 * Implements the special offer subscription-screen check use case over a special offer repository.
 * It declares no method of its own and only stores the repository, which must not be null.
 */
package app.specialoffer;

import kotlin.jvm.internal.Intrinsics;

import repository.SpecialOfferRepository;

import callback.CheckShowSpecialOfferSubscriptionScreenUseCase;

public final class SpecialOfferStore implements CheckShowSpecialOfferSubscriptionScreenUseCase {

    public final SpecialOfferRepository repository;

    public SpecialOfferStore(final SpecialOfferRepository specialOfferRepository) {
        Intrinsics.checkNotNullParameter(specialOfferRepository, "specialOfferRepository");
        this.repository = specialOfferRepository;
    }
}
