/*
 * Keeps a persisted running count and mirrors it in a state flow: the constructor loads the stored
 * value, and reset and increment write both the flow and storage under the same key.
 */
package app.storage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;

import storage.KeyValueStorage;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import countrepository.CountLimitRepository;

public final class TotalCountStore implements CountLimitRepository {
  public final KeyValueStorage keyValueStorage;
  public final MutableStateFlow<Long> totalCount;

  public TotalCountStore(KeyValueStorage keyValueStorage) {
    super();
    Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    this.keyValueStorage = keyValueStorage;
    this.totalCount = StateFlowKt.MutableStateFlow(0L);
    this.totalCount.setValue(keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0L));
  }

  @Override
  public StateFlow<Long> getCountLimitFlow() {
    return FlowKt.asStateFlow(this.totalCount);
  }

  @Override
  public void resetCountLimit() {
    totalCount.setValue(0L);
    keyValueStorage.putLong(StorageKey.TOTAL_COUNTS, 0L);
  }

  @Override
  public void incrementCount() {
    // The next value is read from storage rather than the flow; for example a stored 4 becomes 5
    // in both places, and a missing key counts from 0 to 1.
    long elementLong = keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0L) + 1L;
    totalCount.setValue(elementLong);
    keyValueStorage.putLong(StorageKey.TOTAL_COUNTS, elementLong);
  }
}
