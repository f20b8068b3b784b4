/*
 * Boolean provider that reports from the supplied ModelConfig whether the interpreter tooltip has
 * been shown.
 */
package tooltip;

import callbacks.BooleanProvider;

import config.ModelConfig;

public final class ModelInterpreter implements BooleanProvider {

	public final ModelConfig repository;

	public ModelInterpreter(ModelConfig tooltipRepository) {
		super();
		this.repository = tooltipRepository;
	}

	@Override
	public final boolean invoke() {
		return repository.isInterpreterTooltipShown();
	}
}
