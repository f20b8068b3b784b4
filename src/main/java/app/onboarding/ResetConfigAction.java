package app.onboarding;

import app.config.ConfigHolder;
import startup.FetchConfigUseCase;

import kotlin.Unit;

/**
 * Asks the shared config held by the adapter for new values.
 */
public final class ResetConfigAction implements FetchConfigUseCase {
    public final ConfigHolder configAdapter;

    public ResetConfigAction(ConfigHolder configAdapter) {
        this.configAdapter = configAdapter;
    }

    @Override // startup.FetchConfigUseCase
    public final Unit invoke() {
        // Goes straight to the adapter's config manager, so every holder of it sees the new
        // values once they are active.
        this.configAdapter.configManager.fetch();
        return Unit.INSTANCE;
    }
}
