package com.cyridex.feature_main_screen.data.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FilesContentRepository.refreshFromCollector(collector: FlowCollector<T>) {
    // The collector is never used; this only calls refreshContent.
    refreshContent()
}
