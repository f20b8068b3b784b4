/*
 * Contract: one suspend call that takes a string and returns a Boolean.
 */
package app.main.callbacks

/**
 * Suspending check of one string, resuming with a Boolean verdict.
 */
interface StringBooleanCheck {
    suspend fun check(value: String): Boolean
}
