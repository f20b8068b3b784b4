/*
 * Callback that takes an int index and returns Kotlin's Unit rather than void.
 */
package app.main.callbacks;

import kotlin.Unit;

public interface IndexAction {
    Unit invoke(int index);
}
