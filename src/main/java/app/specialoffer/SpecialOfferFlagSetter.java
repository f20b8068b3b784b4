/*
 * Sets the special offer subscription-screen flag by passing the given boolean straight to the
 * special offer repository.
 */
package app.specialoffer;

import kotlin.jvm.internal.Intrinsics;

import repository.SpecialOfferRepository;

import callback.SetShowSpecialOfferSubscriptionScreenUseCase;

public final class SpecialOfferFlagSetter implements SetShowSpecialOfferSubscriptionScreenUseCase {
    public final SpecialOfferRepository repository;

    public SpecialOfferFlagSetter(final SpecialOfferRepository specialOfferRepository) {
        Intrinsics.checkNotNullParameter(specialOfferRepository, "specialOfferRepository");
        this.repository = specialOfferRepository;
    }

    @Override
    public void invoke(boolean flag) {
        // The flag is stored by the repository as passed, whether true or false; this class does
        // not check or change it.
        this.repository.setFlag(flag);
    }
}
