/*
 * An abstraction over the multi-count setting, implemented by MultiCountModeRepositoryImpl over
 * MultiCountSettings.
 */
package repository

/**
 * The multi-count mode chosen on the camera screen and whether its announcement was consumed.
 */
interface MultiCountModeRepository {
    fun isMultiCountModeEnabled(): Boolean
    fun setMultiCountModeEnabled(enabled: Boolean)
    fun setNewFeatureConsumed()
}
