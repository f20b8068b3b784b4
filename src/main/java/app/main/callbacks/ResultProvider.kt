/*
 * Contract: a suspend call returning a flow of ContentList values.
 */
package app.main.callbacks

import content.ContentList
import kotlinx.coroutines.flow.Flow

/**
 * Suspending fetch whose ContentList result comes wrapped in b_2.
 */
interface ResultProvider {
    suspend fun fetch(): Flow<ContentList>
}
