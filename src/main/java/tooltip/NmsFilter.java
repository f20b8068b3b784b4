/*
 * Boolean action that reports from the supplied ModelConfig whether the filter tooltip has been
 * shown.
 */
package tooltip;

import callbacks.BooleanAction;

import config.ModelConfig;

public final class NmsFilter implements BooleanAction {

	public final ModelConfig repository;

	public NmsFilter(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final boolean invoke() {
		return repository.isFilterTooltipShown();
	}
}
