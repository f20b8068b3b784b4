package app.callbacks2;

import nk.TaskScope;

import xh.Continuation;

/**
 * Suspending check that yields a Boolean within the given scope.
 */
public interface PermissionChecker {
    Object checkPermission(TaskScope scope, Continuation<? super Boolean> continuation);
}
