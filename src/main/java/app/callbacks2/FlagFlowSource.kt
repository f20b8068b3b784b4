/*
 * Contract whose suspend call returns a flow of Boolean values.
 */
package app.callbacks2

import kotlinx.coroutines.flow.Flow

/**
 * Suspending source of a Boolean flow.
 */
interface FlagFlowSource {
    suspend fun loadFlag(): Flow<Boolean>
}
