/*
 * Contract: a suspend call that takes a scope and yields a Boolean.
 */
package app.callbacks2

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending check that yields a Boolean within the given scope.
 */
interface PermissionChecker {
    suspend fun checkPermission(scope: CoroutineScope): Boolean
}
