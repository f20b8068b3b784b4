package survey;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import app.survey.SurveyLinkProvider;
import surveydomain.GetSurveyLinkUseCase;

public final class SurveyUrlProvider implements GetSurveyLinkUseCase {
    public final SurveyLinkProvider configAdapter;

    public SurveyUrlProvider(SurveyLinkProvider configAdapter2) {
        Intrinsics.checkNotNullParameter(configAdapter2, "configAdapter");
        this.configAdapter = configAdapter2;
    }

    @Override
    public Uri invoke() {
        // The Uri comes straight from the provider. Nothing is built or checked here.
        return this.configAdapter.getSurveyLink();
    }
}
