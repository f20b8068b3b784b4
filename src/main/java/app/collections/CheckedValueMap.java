/*
 * Builds a map of value lists from two sources: fixed values given at construction and provider
 * functions kept in pending. collectValues starts from a copy of the fixed values, then evaluates
 * every provider list and overlays the results by key. Each non-null provided value must pass the
 * validator, or an IllegalStateException stops the collection.
 */
package app.collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CheckedValueMap implements ValueMapSource {

  public final LinkedHashMap<String, List<Function0<Object>>> pending;
  public final Function1<Object, Boolean> validator;
  public final LinkedHashMap<String, List<Object>> values;

  public CheckedValueMap(
    LinkedHashMap<String, List<Object>> initialValues,
    Function1<Object, Boolean> validator
  ) {
    this.validator = validator;
    // Copies the caller's map so that later changes to it do not reach values; null becomes an
    // empty map.
    LinkedHashMap<String, List<Object>> initialCopy = initialValues == null
      ? null
      : new LinkedHashMap<>(initialValues);

    this.values = initialCopy == null ? new LinkedHashMap<>() : initialCopy;
    this.pending = new LinkedHashMap<>();
  }

  @Override
  public Map<String, List<Object>> collectValues() {
    // Works on a copy, so collecting never changes values and repeated calls start from the same
    // base.
    Map<String, List<Object>> result = MapsKt.toMutableMap(this.values);

    for (Map.Entry<String, List<Function0<Object>>> entry : this.pending.entrySet()) {
      String key = entry.getKey();
      List<Function0<Object>> providers = entry.getValue();
      int size = providers.size();

      // A single provider that yields null leaves the key untouched, so any fixed value for it
      // survives; for example, fixed {k:[1]} plus provider k→null yields {k:[1]}.
      if (size == 1) {
        Object value = providers.get(0).invoke();
        if (value != null) {
          if (!this.validator.invoke(value).booleanValue()) {
            throw new IllegalStateException("Check failed.".toString());
          }

          result.put(key, CollectionsKt.listOf(value));
        }
      } else {
        // With several providers, or none, the key is always replaced: nulls are kept in the list
        // unvalidated, and a key with an empty provider list maps to an empty list.
        List<Object> collectedValues = new ArrayList<>(providers.size());
        for (int index = 0; index < size; index++) {
          Object value = providers.get(index).invoke();
          if (value != null && !this.validator.invoke(value).booleanValue()) {
            throw new IllegalStateException("Check failed.".toString());
          }

          collectedValues.add(value);
        }

        result.put(key, collectedValues);
      }
    }

    return result;
  }
}
