/*
 * Callback contract with no arguments that returns a StateFlow of Long values.
 */
package app.callbacks2;

import kotlinx.coroutines.flow.StateFlow;

public interface ModelSupplier {
    StateFlow<Long> invoke();
}
