package app.callbacks2;

import qk.StateFlow;

/**
 * Supplies a StateFlow on demand.
 */
public interface ModelSupplier {
    StateFlow invoke();
}
