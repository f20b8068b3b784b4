/*
 * A Koin definition that builds a new CurrentItemInteractorImpl each time it is invoked.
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
 * Declared as CurrentItemInteractorImpl<*> but built with the type argument Any; the processor,
 * result provider and renamer are resolved without qualifiers.
 */
internal object CurrentFolderInteractorDefinition : (Scope, ParametersHolder) -> CurrentItemInteractorImpl<*> {
    /**
     * The type argument used here is ContentItem. The ItemListProcessor goes to
     * deleteContentItemsUseCase, the ResultProvider to getContentUseCase and the UriRenamer to
     * renameContentItemUseCase, all by name, so argument order does not matter.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentItemInteractorImpl<ContentItem>(
        deleteContentItemsUseCase = scope.get(ItemListProcessor::class, null, null),
        getContentUseCase = scope.get(ResultProvider::class, null, null),
        renameContentItemUseCase = scope.get(UriRenamer::class, null, null),
    )
}
