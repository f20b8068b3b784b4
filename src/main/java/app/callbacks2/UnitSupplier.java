/*
 * Callback contract with no arguments whose invoke returns Kotlin Unit, giving no result.
 */
package app.callbacks2;

import kotlin.Unit;

public interface UnitSupplier {
    Unit invoke();
}
