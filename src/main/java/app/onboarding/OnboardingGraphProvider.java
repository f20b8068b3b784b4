/*
 * Picks the onboarding navigation graph from the ONBOARDING_ID config value: 2 selects the video
 * graph, while 1 and any other value select the standard one.
 */
package app.onboarding;

import app.config.ConfigHolder;
import startup.GetOnboardingNavIdUseCase;

import com.cyridex.lib_config.ConfigKey;
import com.countthis.count.things.counting.template.counter.R;

public final class OnboardingGraphProvider implements GetOnboardingNavIdUseCase {
    public final ConfigHolder configAdapter;

    public OnboardingGraphProvider(ConfigHolder configAdapter) {
        this.configAdapter = configAdapter;
    }

    @Override // startup.GetOnboardingNavIdUseCase
    public final Integer invoke() {
        // The long is cast to int before comparing, so values beyond int range wrap first.
        int i = (int) this.configAdapter.configManager.getLong(ConfigKey.ONBOARDING_ID);
        return Integer.valueOf(i != 1 ? i != 2 ? R.id.feature_onboarding_navigation_graph : R.id.feature_onboarding_video_navigation_graph : R.id.feature_onboarding_navigation_graph);
    }
}
