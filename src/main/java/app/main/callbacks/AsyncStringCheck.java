package app.main.callbacks;

import kotlin.coroutines.Continuation;

/**
 * Suspending string check with the same shape as StringBooleanCheck, kept as a separate type.
 */
public interface AsyncStringCheck {
    Object check(String value, Continuation<? super Boolean> continuation);
}
