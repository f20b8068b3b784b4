/*
 * Keeps a count as a StateFlow that callers observe, raise by one or reset.
 */
package countrepository;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The counts made so far, which the free-count limit is measured against.
 */
public interface CountLimitRepository {
    StateFlow<Long> getCountLimitFlow();

    void incrementCount();

    void resetCountLimit();
}
