/*
 * A single-method interface whose return type is kotlin.Unit, which carries no value.
 */
package startup;

import kotlin.Unit;

/**
 * Asks the remote config for new values.
 */
public interface FetchConfigUseCase {
    Unit invoke();
}
