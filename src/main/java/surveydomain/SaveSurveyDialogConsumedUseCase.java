/*
 * A single-method interface whose kotlin.Unit return carries no value.
 */
package surveydomain;

import kotlin.Unit;

/**
 * Records that the survey was taken or skipped, so it is not offered again.
 */
public interface SaveSurveyDialogConsumedUseCase {
    Unit invoke();
}
