/*
 * Gives Koin a content-item interactor built from an ItemListProcessor, a ResultProvider and a
 * UriRenamer.
 */
package com.cyridex.feature_main_screen.di

import app.main.callbacks.ItemListProcessor
import app.main.callbacks.ResultProvider
import app.main.callbacks.UriRenamer
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.domain.interactors.impl.CurrentItemInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same construction as CurrentFolderInteractorDefinition; each invocation builds its own instance
 * from the same three bindings without qualifiers.
 */
internal object CurrentImageInteractorDefinition : (Scope, ParametersHolder) -> CurrentItemInteractorImpl<*> {
    /**
     * ContentItem is the type argument. If any of the three cannot be resolved, the call throws
     * before an interactor exists, and each argument is matched by parameter name.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentItemInteractorImpl<ContentItem>(
        deleteContentItemsUseCase = scope.get(ItemListProcessor::class, null, null),
        getContentUseCase = scope.get(ResultProvider::class, null, null),
        renameContentItemUseCase = scope.get(UriRenamer::class, null, null),
    )
}
