/*
 * No-argument callback returning Kotlin's Unit, for callers that expect a Kotlin function result.
 */
package app.main.callbacks;

import kotlin.Unit;

public interface UnitSupplier {
    Unit invoke();
}
