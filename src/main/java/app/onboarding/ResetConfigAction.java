package app.onboarding;

import app.config.ConfigAdapter;
import app.onboarding.usecase.ResetConfigUseCase;

import kotlin.Unit;

/**
 * Resets the shared config held by the adapter to its initial state.
 */
public final class ResetConfigAction implements ResetConfigUseCase {
    public final ConfigAdapter configAdapter;

    public ResetConfigAction(ConfigAdapter configAdapter) {
        this.configAdapter = configAdapter;
    }

    @Override // app.onboarding.usecase.ResetConfigUseCase
    public final Unit invoke() {
        // Goes straight to the adapter's config, so every holder of the same adapter sees the
        // reset.
        this.configAdapter.config.reset();
        return Unit.INSTANCE;
    }
}
