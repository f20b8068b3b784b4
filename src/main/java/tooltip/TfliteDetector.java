/*
 * Boolean condition that reports from the supplied ModelConfig whether the detector tooltip has
 * been shown.
 */
package tooltip;

import callbacks.BooleanCondition;

import config.ModelConfig;

public final class TfliteDetector implements BooleanCondition {

	public final ModelConfig repository;

	public TfliteDetector(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final boolean invoke() {
		return repository.isDetectorTooltipShown();
	}
}
