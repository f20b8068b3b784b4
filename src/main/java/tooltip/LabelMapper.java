/*
 * Listener that, when invoked, marks the label tooltip as shown in ModelConfig.
 */
package tooltip;

import callbacks.VoidListener;

import config.ModelConfig;

public final class LabelMapper implements VoidListener {

	public final ModelConfig repository;

	public LabelMapper(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final void invoke() {
		repository.setLabelTooltipShown();
	}
}
