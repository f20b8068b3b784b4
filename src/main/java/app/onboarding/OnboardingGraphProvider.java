package app.onboarding;

import app.config.ConfigAdapter;
import app.onboarding.usecase.GetOnboardingGraphUseCase;

import com.cyridex.lib_config.ConfigKey;
import com.countthis.count.things.counting.template.counter.R;

/**
 * Picks the onboarding navigation graph from the ONBOARDING_ID config number.
 */
public final class OnboardingGraphProvider implements GetOnboardingGraphUseCase {
    public final ConfigAdapter configAdapter;

    public OnboardingGraphProvider(ConfigAdapter configAdapter) {
        this.configAdapter = configAdapter;
    }

    @Override // app.onboarding.usecase.GetOnboardingGraphUseCase
    public final Integer invoke() {
        // The cast truncates the config number toward zero, so 2.7 selects graph 2.
        int i = (int) this.configAdapter.config.getNumber(ConfigKey.ONBOARDING_ID);
        // Only 2 selects the video graph. 1 and every other value, including 0 and negatives, fall
        // back to the default graph.
        return Integer.valueOf(i != 1 ? i != 2 ? R.id.feature_onboarding_navigation_graph : R.id.feature_onboarding_video_navigation_graph : R.id.feature_onboarding_navigation_graph);
    }
}
