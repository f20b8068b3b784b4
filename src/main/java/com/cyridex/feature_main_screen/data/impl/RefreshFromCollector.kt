package com.cyridex.feature_main_screen.data.impl

import content.ContentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription

internal suspend fun <T> FilesContentRepository.refreshFromCollector(collector: FlowCollector<T>) {
    // The collector is never used; this only calls refreshContent.
    refreshContent()
}

// The store's state, refilled from the files each time a collector subscribes.
internal fun FilesContentRepository.contentWithRefresh(): Flow<ContentList> =
    contentState.asStateFlow().onSubscription { refreshFromCollector(this) }
