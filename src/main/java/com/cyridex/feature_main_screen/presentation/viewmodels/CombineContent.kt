/*
 * Pairs the current folder, which may be null, with the content list into one value, unchanged.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import com.cyridex.feature_main_screen.domain.models.ContentItem
import content.ContentList

internal fun combineContent(
    folderItem: ContentItem.FolderItem?,
    contentItems: ContentList,
): Pair<ContentItem.FolderItem?, ContentList> = folderItem to contentItems
