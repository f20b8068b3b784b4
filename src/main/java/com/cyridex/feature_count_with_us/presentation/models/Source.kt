/*
 * The two places the sheet can open from, passed as Serializable values in bundles.
 */
package com.cyridex.feature_count_with_us.presentation.models

/**
 * Where the count-with-us sheet was opened from; it travels in the sheet's arguments and result.
 */
enum class Source {
    MAIN,
    SETTINGS,
}
