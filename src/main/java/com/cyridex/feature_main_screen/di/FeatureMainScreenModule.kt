/*
 * Wires the main screen feature into Koin: view models first, then the adapters, the one content
 * repository, and the bridges and use cases built on it. Most bindings are singles keyed by an
 * interface type, so a bare get() resolves from the parameter type the constructor declares. The
 * three content types (folder, image, batch) are told apart by named qualifiers, which must match
 * by string on both sides. No single here is marked to be created at start, so each is built on
 * first request and then reused, while view models and factories are built on each request.
 */
package com.cyridex.feature_main_screen.di

import app.screen.args.BatchImageAdapter
import app.screen.args.ContentAdapter
import analytics.AnalyticsAdapter
import app.main.callbacks.AsyncStringCheck
import app.main.callbacks.BitmapUriSaver
import app.main.callbacks.ContentLoader
import app.main.callbacks.CountProvider
import app.main.callbacks.FlagProvider
import app.main.callbacks.IndexAction
import app.main.callbacks.IndexCallback
import app.main.callbacks.IndexProvider
import app.main.callbacks.ItemListProcessor
import app.main.callbacks.ItemRemover
import app.main.callbacks.ItemsProvider
import app.main.callbacks.ListSaver
import app.main.callbacks.ListUriProcessor
import app.main.callbacks.ResultProvider
import app.main.callbacks.StringBooleanCheck
import app.main.callbacks.StringPredicate
import app.main.callbacks.TextProvider
import app.main.callbacks.UnitSupplier
import app.main.callbacks.UriBatchSaver
import app.main.callbacks.UriItemResolver
import app.main.callbacks.UriLabelWriter
import app.main.callbacks.UriNameWriter
import app.main.callbacks.UriPairCopier
import app.main.callbacks.UriRenamer
import app.main.callbacks.VoidAction
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentBatchDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.ContentImageDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.FolderDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.NewBatchDialogViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel
import app.content.ContentItemRepository
import app.content.ContentSource
import mapper.BatchMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.ContentRepository
import com.cyridex.feature_main_screen.domain.models.ContentItem
import com.cyridex.feature_main_screen.domain.usecases.impl.CheckNameAllowedUseCaseImpl
import com.cyridex.feature_main_screen.domain.usecases.impl.DeleteContentItemsUseCaseImpl
import com.cyridex.feature_main_screen.domain.usecases.impl.GetFoldersUseCaseImpl
import kotlinx.coroutines.Dispatchers
import app.content.bridge.ContentExistsProvider
import app.content.bridge.ContentFlagProvider
import app.content.bridge.ContentFlowProvider
import app.content.bridge.ContentSupportChecker
import app.content.bridge.ContentUriConverter
import app.content.bridge.FabUsedMarker
import app.content.bridge.FabUsedProvider
import app.content.bridge.OnboardingShownMarker
import app.content.bridge.OnboardingShownProvider
import app.content.bridge.SafeNameValidator

val featureMainScreenModule: Module = module {
    // ViewModels
    viewModel {
        // Arguments are positional, so their order must follow the constructor; each bare get() is
        // resolved from that parameter's declared type, and the two dispatchers are passed in
        // directly rather than looked up, so the container cannot replace them.
        MainScreenViewModel(
            Dispatchers.IO,
            Dispatchers.Default,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            // Asked for by class: other features use the same shapes (UnitSupplier, FlagProvider,
            // VoidAction) for other flags.
            get<FabUsedMarker>(),
            get<FabUsedProvider>(),
            get<OnboardingShownMarker>(),
            get(named("TYPE_FOLDER")),
            get(),
            get(),
            get(),
        )
    }
    viewModel {
        // Koin matches type and qualifier together, and TYPE_IMAGE is registered for
        // StringBooleanCheck, ContentLoader and ContentSource, so the constructor's parameter type
        // decides which of the three this receives.
        CurrentImageViewModel(
            Dispatchers.IO,
            get(named("TYPE_IMAGE")),
            get(),
        )
    }
    // Each definition passed by name here and below runs for every new view model, just as the
    // inline lambdas above do.
    viewModel(definition = CurrentBatchViewModelFactory)
    viewModel(definition = SaveBatchViewModelFactory)
    viewModel(definition = FolderDialogViewModelDefinition)
    viewModel(definition = ImageDialogViewModelDefinition)
    viewModel(definition = BatchDialogViewModelDefinition)
    viewModel(definition = MoveDialogViewModelDefinition)
    viewModel(definition = NewBatchDialogViewModelDefinition)

    // Adapters
    // factory gives each consumer a new AnalyticsAdapter, unlike the singles below that are
    // shared.
    factory { AnalyticsAdapter(get()) }
    single { ContentAdapter() }
    // A new adapter for each pager (batch viewer, save screen): one adapter must not serve two
    // pagers at once.
    factory { BatchImageAdapter() }

    // The file store and its batch files; every bridge below works on this one repository.
    single<BatchMapper>(definition = DataConverterDefinition)
    // Bound under ContentRepository only, so asking for the concrete class fails; every parameter
    // declared as ContentRepository gets this one instance.
    single<ContentRepository>(definition = FilesContentRepositoryDefinition)

    // Both are registered under their own classes, which is why MainScreenViewModel asks for
    // get<OnboardingShownMarker>() by class.
    single { OnboardingShownProvider(get()) }
    single { OnboardingShownMarker(get()) }
    // Consumers must ask for ResultProvider; ContentFlowProvider itself is not a key in the
    // container.
    single<ResultProvider> { ContentFlowProvider(get()) }

    // Content-type specific bindings are told apart by a named qualifier
    single<StringPredicate> { SafeNameValidator() }
    // Folder names are checked against folders, image and batch names against images and batches;
    // each check answers true while the name is free.
    single<StringBooleanCheck>(qualifier = named("TYPE_FOLDER")) { ContentFlagProvider(get()) }
    single<StringBooleanCheck>(qualifier = named("TYPE_IMAGE")) { ContentExistsProvider(get()) }
    // A second, separate ContentExistsProvider instance, not the one bound under TYPE_IMAGE.
    single<StringBooleanCheck>(qualifier = named("TYPE_BATCH")) { ContentExistsProvider(get()) }

    single<ContentLoader>(qualifier = named("TYPE_BATCH")) {
        // The qualified argument takes the TYPE_BATCH binding of whatever type the second
        // parameter declares; a mismatch in the qualifier string only fails when this single is
        // first requested, not when the module loads.
        CheckNameAllowedUseCaseImpl(get(), get(named("TYPE_BATCH")))
    }
    single<ContentLoader>(qualifier = named("TYPE_IMAGE")) {
        CheckNameAllowedUseCaseImpl(get(), get(named("TYPE_IMAGE")))
    }
    // Same pairing for folders, so its TYPE_FOLDER argument is the ContentFlagProvider check
    // rather than an existence check.
    single<ContentLoader>(qualifier = named("TYPE_FOLDER")) {
        CheckNameAllowedUseCaseImpl(get(), get(named("TYPE_FOLDER")))
    }

    single<AsyncStringCheck> { ContentSupportChecker(get()) }

    single<UriRenamer> { ContentUriConverter(get()) }

    // Both use cases are reachable only through the callback interfaces, so consumers ask for
    // ItemListProcessor and ItemsProvider, never the Impl classes.
    single<ItemListProcessor> { DeleteContentItemsUseCaseImpl(get()) }
    single<ItemsProvider> { GetFoldersUseCaseImpl(get()) }

    // For the named definitions from here down, the type argument is the key consumers request,
    // and the definition must return that type or a subtype of it.
    single<ListUriProcessor>(definition = ContentListImporterDefinition)

    single<UriLabelWriter>(definition = ContentUriCopierDefinition)
    single<IndexAction>(definition = ContentSortModeSaverDefinition)
    single<CountProvider>(definition = ContentSortModeProviderDefinition)
    single<IndexCallback>(definition = ContentViewModeSaverDefinition)
    single<IndexProvider>(definition = ContentViewModeProviderDefinition)
    single<TextProvider>(definition = DailyImageNameGeneratorDefinition)

    single<ListSaver>(definition = ContentBatchProcessorDefinition)
    // With no type argument the binding is keyed by the definition's return type, so
    // get<FabUsedProvider>() and get<FabUsedMarker>() in MainScreenViewModel resolve only if these
    // return exactly those classes.
    single(definition = FabUsedProviderDefinition)
    single(definition = FabUsedMarkerDefinition)

    single<UriNameWriter>(definition = ContentUriRenamerDefinition)
    single<BitmapUriSaver>(definition = ContentBitmapSaverDefinition)
    single<ItemRemover>(definition = ContentItemRemoverDefinition)
    single<UriBatchSaver>(definition = AddImagesToBatchUseCaseDefinition)
    single<UriPairCopier>(definition = RemoveImageFromBatchUseCaseDefinition)

    // Each ContentSource is one shared selection: the screen sets the uri and the dialogs and
    // viewers that follow work on that same item.
    single<ContentSource<*>>(qualifier = named("TYPE_FOLDER"), definition = CurrentFolderInteractorDefinition)
    // Koin keys on the class and ignores type arguments, so a request for any ContentSource<X>
    // with the TYPE_IMAGE name resolves to this binding.
    single<ContentSource<*>>(qualifier = named("TYPE_IMAGE"), definition = CurrentImageInteractorDefinition)
    single<ContentSource<*>>(qualifier = named("TYPE_BATCH"), definition = CurrentBatchInteractorDefinition)

    // Registered under ContentItemRepository only; every consumer asking for that type shares this
    // one instance.
    single<ContentItemRepository>(definition = BatchInteractorDefinition)

    // Requested as UriItemResolver; its own dependencies are resolved when this single is first
    // requested, so a missing binding among them only surfaces then.
    single<UriItemResolver>(definition = ContentItemResolverDefinition)
}
