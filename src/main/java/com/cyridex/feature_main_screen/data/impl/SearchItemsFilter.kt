package com.cyridex.feature_main_screen.data.impl

import java.io.File
import java.util.Locale

/**
 * Filter for searching files by name, excluding the target file
 */
internal class SearchItemsFilter(
    private val targetFile: File,
    private val query: String
) : (File) -> Boolean {
    override fun invoke(file: File): Boolean {
        // The target file itself never matches, whatever its name; both strings are lowercased
        // with Locale.ROOT first.
        return file != targetFile && file.nameWithoutExtension.lowercase(Locale.ROOT).contains(
            query.lowercase(Locale.ROOT)
        )
    }
}
