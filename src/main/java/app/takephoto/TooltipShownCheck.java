/*
 * Reports whether the tooltip has been shown by returning TooltipRepository.isTooltipShown, the
 * state TooltipDismisser sets, without caching.
 */
package app.takephoto;

import repositories.TooltipRepository;

import usecases.CheckTooltipShownUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipShownCheck implements CheckTooltipShownUseCase {

    public final TooltipRepository tooltipRepository;
    
    public TooltipShownCheck(TooltipRepository tooltipRepository) {
        Intrinsics.checkNotNullParameter(tooltipRepository, "tooltipRepository");
        this.tooltipRepository = tooltipRepository;
    }
    
    @Override
    public final boolean invoke() {
        return this.tooltipRepository.isTooltipShown();
    }
    
}
