/*
 * The library's orders; a new ViewState also starts at DATE.
 */
package com.cyridex.feature_main_screen.presentation.models

/**
 * The library's order; stored by ordinal, so DATE (0) is also the order when none is stored.
 */
enum class SortMode {
    DATE,
    NAME,
}
