/*
 * A single-method interface whose Uri result callers check for null.
 */
package surveydomain;

import android.net.Uri;

/**
 * The survey's web link from the config, or null when none is set.
 */
public interface GetSurveyLinkUseCase {
    Uri invoke();
}
