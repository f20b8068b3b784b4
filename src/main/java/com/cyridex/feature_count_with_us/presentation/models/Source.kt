package com.cyridex.feature_count_with_us.presentation.models

/**
 * Where the count-with-us sheet was opened from.
 */
enum class Source {
    MAIN,
    SETTINGS,
}
