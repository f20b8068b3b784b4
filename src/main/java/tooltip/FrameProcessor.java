/*
 * Callback that, when invoked, marks the frame tooltip as shown in the supplied ModelConfig.
 */
package tooltip;

import callbacks.VoidCallback;

import config.ModelConfig;

public final class FrameProcessor implements VoidCallback {

	public final ModelConfig repository;

	public FrameProcessor(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final void invoke() {
		repository.setFrameTooltipShown();
	}
}
