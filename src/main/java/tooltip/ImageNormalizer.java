/*
 * Callback that, when invoked, marks the normalizer tooltip as shown in the supplied ModelConfig.
 */
package tooltip;

import callbacks.VoidAction;

import config.ModelConfig;

public final class ImageNormalizer implements VoidAction {

	public final ModelConfig repository;

	public ImageNormalizer(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final void invoke() {
		repository.setNormalizerTooltipShown();
	}
}
