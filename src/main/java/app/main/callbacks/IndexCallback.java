/*
 * Same shape as IndexAction: it takes an int index and returns Kotlin Unit.
 */
package app.main.callbacks;

import kotlin.Unit;

public interface IndexCallback {
    Unit invoke(int index);
}
