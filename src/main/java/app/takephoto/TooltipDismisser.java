/*
 * Marks the tooltip as shown by forwarding each call to TooltipRepository.setTooltipShown;
 * TooltipShownCheck reads the same state.
 */
package app.takephoto;

import repositories.TooltipRepository;

import usecases.SetTooltipShownUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipDismisser implements SetTooltipShownUseCase {

    public final TooltipRepository tooltipRepository;

    public TooltipDismisser(TooltipRepository tooltipRepository) {
        Intrinsics.checkNotNullParameter(tooltipRepository, "tooltipRepository");
        this.tooltipRepository = tooltipRepository;
    }

    @Override
    public final void invoke() {
        this.tooltipRepository.setTooltipShown();
    }
}
