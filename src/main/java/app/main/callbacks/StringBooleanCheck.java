package app.main.callbacks;

import kotlin.coroutines.Continuation;

/**
 * Suspending check of one string, resuming with a Boolean verdict.
 */
public interface StringBooleanCheck {
    Object check(String value, Continuation<? super Boolean> continuation);
}
