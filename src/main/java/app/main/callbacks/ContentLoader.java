package app.main.callbacks;

import content.NameValidationResult;

import kotlin.coroutines.Continuation;

/**
 * Suspending load keyed by name, resuming the continuation with a NameValidationResult.
 */
public interface ContentLoader {
    Object load(String name, Continuation<? super NameValidationResult> continuation);
}
