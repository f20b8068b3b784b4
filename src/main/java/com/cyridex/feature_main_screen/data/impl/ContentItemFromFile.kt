package com.cyridex.feature_main_screen.data.impl

import com.cyridex.feature_main_screen.domain.models.ContentItem
import java.io.File

// Maps a File to its ContentItem, or null
internal class ContentItemFromFile(private val repository: FilesContentRepository) :
    (File) -> ContentItem? {
    override fun invoke(file: File): ContentItem? {
        // Returns null when createItem yields no item for this file.
        return repository.createItem(file)
    }
}
