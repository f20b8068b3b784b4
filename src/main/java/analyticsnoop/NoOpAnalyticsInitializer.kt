/*
 * Singleton initializer whose prepare, configure and activate each return Unit at once.
 */
package analyticsnoop

import analyticsinit.AnalyticsInitializer

/** The trackers need no preparation. */
object NoOpAnalyticsInitializer : AnalyticsInitializer {
    override fun prepare() = Unit
    override fun configure() = Unit
    override fun activate() = Unit
}
