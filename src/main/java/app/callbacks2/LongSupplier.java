/*
 * Callback contract with no arguments that returns a boxed Long value.
 */
package app.callbacks2;

public interface LongSupplier {
    Long invoke();
}
