package app.storage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import runtime.Intrinsics;

import util.KotlinExtensions;

import keyvalue.KeyValueStorage;

import kotlinx.coroutines.flow.StateFlowImpl;

import counter.CountSource;
import flow.Flow2;
import flowutil.FlowUtils;

public final class TotalCountStore implements CountSource {
  public final KeyValueStorage keyValueStorage;
  public final StateFlowImpl totalCount;

  public TotalCountStore(KeyValueStorage keyValueStorage) {
    super();
    Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
    this.keyValueStorage = keyValueStorage;
    this.totalCount = KotlinExtensions.mutableStateFlow(0L);
    // The flow starts at 0, then takes the stored value. That value is also 0 when nothing is
    // stored.
    this.totalCount.setValue(keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0L));
  }

  @Override
  public Flow2 observeCount() {
    return FlowUtils.asReadOnly(this.totalCount);
  }

  @Override
  public void incrementCount() {
    // Counts from storage, not the flow. For example, a stored 4 sets both the flow and storage to
    // 5. The flow is updated before the write.
    long elementLong = keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0L) + 1L;
    totalCount.setValue(elementLong);
    keyValueStorage.putLong(StorageKey.TOTAL_COUNTS, elementLong);
  }
}
