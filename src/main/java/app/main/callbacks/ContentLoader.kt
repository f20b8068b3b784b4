/*
 * Contract: a suspend call that maps a name to its validation result.
 */
package app.main.callbacks

import validation.NameValidationResult

/**
 * Suspending load keyed by name, resuming the continuation with a NameValidationResult.
 */
interface ContentLoader {
    suspend fun load(name: String): NameValidationResult
}
