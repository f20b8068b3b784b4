/*
 * Contract of three setup steps that an implementation runs in turn.
 */
package analyticsinit

/**
 * Prepares the analytics SDKs before the trackers are built, in the order prepare, configure,
 * activate.
 */
interface AnalyticsInitializer {
    fun prepare()
    fun configure()
    fun activate()
}
