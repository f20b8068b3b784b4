/*
 * A source that produces a map from string keys to lists of values on request.
 */
package app.collections;

import java.util.List;
import java.util.Map;

public interface ValueMapSource {

  Map<String, List<Object>> collectValues();
}
