/*
 * Supplies the survey link as a Uri by passing the request straight to the configured link
 * provider, with no caching or checks of its own.
 */
package survey;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.survey.SurveyLinkProvider;
import surveydomain.GetSurveyLinkUseCase;

public final class SurveyUrlProvider implements GetSurveyLinkUseCase {
    public final SurveyLinkProvider configAdapter;

    public SurveyUrlProvider(SurveyLinkProvider configAdapter) {
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        this.configAdapter = configAdapter;
    }

    @Override
    public Uri invoke() {
        return this.configAdapter.getSurveyLink();
    }
}
