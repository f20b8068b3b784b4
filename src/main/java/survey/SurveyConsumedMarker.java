/*
 * Marks the survey dialog as consumed by writing true to its storage flag.
 */
package survey;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import storage.KeyValueStorage;
import surveydomain.SaveSurveyDialogConsumedUseCase;

public final class SurveyConsumedMarker implements SaveSurveyDialogConsumedUseCase {
    public final KeyValueStorage keyValueStorage;

    public SurveyConsumedMarker(KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public Unit invoke() {
        this.keyValueStorage.putBoolean(StorageKey.SURVEY_DIALOG_CONSUMED, true);
        // The overridden invoke returns Kotlin's Unit, so the shared Unit.INSTANCE is returned
        // instead of nothing.
        return Unit.INSTANCE;
    }
}
