package com.cyridex.feature_main_screen.presentation.viewmodels

import kotlinx.coroutines.delay

internal suspend fun MainScreenViewModel.searchItemsSteps(newValue: String) {
    // если значение поиска пустое
    if (newValue.isBlank()) {
        updateState(ClearItems)
        return
    }
    // пауза перед поиском
    delay(500L)
    // поиск по текущей папке
    val folderUri = viewState.value.currentFolder?.uri

    val searchString = newValue
    // запускаем поиск
    val items = searchContentItemsUseCase(folderUri, searchString)
    // Results are sorted before being stored.
    updateState(SetItems(sortItems(items)))
}
