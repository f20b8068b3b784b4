/*
 * Contract: a suspend call taking one string and returning a Boolean.
 */
package app.main.callbacks

/**
 * Suspending string check with the same shape as StringBooleanCheck, kept as a separate type.
 */
interface AsyncStringCheck {
    suspend fun check(value: String): Boolean
}
