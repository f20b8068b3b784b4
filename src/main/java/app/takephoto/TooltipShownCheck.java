package app.takephoto;

import repositories.TooltipRepository;

import usecases.CheckTooltipShownUseCase;

import ei.f_2;

/**
 * Reports whether the tooltip is already marked shown, as recorded by TooltipDismisser.
 */
public final class TooltipShownCheck implements CheckTooltipShownUseCase {

    public final TooltipRepository tooltipRepository;
    
    public TooltipShownCheck(TooltipRepository tooltipRepository) {
        f_2.f(tooltipRepository, "tooltipRepository");
        this.tooltipRepository = tooltipRepository;
    }
    
    @Override
    public final boolean invoke() {
        return this.tooltipRepository.isTooltipShown();
    }
    
}
