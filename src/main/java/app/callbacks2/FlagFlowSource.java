package app.callbacks2;

import qk.Flow;

import xh.Continuation;

/**
 * Suspending source of a Boolean flow; the result arrives through the continuation.
 */
public interface FlagFlowSource {
    Object loadFlag(Continuation<? super Flow<Boolean>> continuation);
}
