package com.cyridex.feature_main_screen.di

import app.screen.args.BatchImageAdapter
import app.screen.args.ContentAdapter
import analytics.AnalyticsAdapter
import android.app.Activity
import app.main.callbacks.AsyncStringCheck
import app.main.callbacks.BitmapUriSaver
import app.main.callbacks.ContentLoader
import app.main.callbacks.CountProvider
import app.main.callbacks.FlagProvider
import app.main.callbacks.IndexAction
import app.main.callbacks.IndexCallback
import app.main.callbacks.IndexProvider
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel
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
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.ContentRepository

internal val featureMainScreenModule = module {

    viewModelOf(::MainScreenViewModel)
    viewModelOf(::CurrentImageViewModel)
    viewModelOf(::CurrentBatchViewModel)
    viewModelOf(::SaveBatchViewModel)
    viewModelOf(::FolderDialogViewModel)
    viewModelOf(::ContentImageDialogViewModel)
    viewModelOf(::ContentBatchDialogViewModel)
    viewModelOf(::MoveDialogViewModel)
    viewModelOf(::NewBatchDialogViewModel)

    // factory gives each consumer a new AnalyticsAdapter, unlike the singles below that are
    // shared.
    factory { AnalyticsAdapter(get()) }
    // ContentAdapter and BatchImageAdapter each get one shared instance built with the same
    // injected imagesSize.
    single { ContentAdapter(imagesSize = get()) }
    single { BatchImageAdapter(imagesSize = get()) }
    single { ItemDialogViewModel(context = get()) }

    // Binds to whatever Activity the graph resolves when this single is first created; later
    // lookups reuse that bound finish reference instead of resolving again.
    single<VoidAction> { VoidAction(get<Activity>()::finish) }

    // MediaHelper is resolved on each invocation, not captured at creation, so these singles do
    // not hold a MediaHelper instance themselves.
    single<ResultProvider> { ResultProvider { get<MediaHelper>().getResult() } }

    // Content-type specific bindings are told apart by a named qualifier
    single<StringPredicate> { StringPredicate { get<MediaHelper>().isItemValid(it) } }
    // TYPE_FOLDER accepts only the empty string while TYPE_IMAGE and TYPE_BATCH accept only
    // non-empty strings, so swapping qualifiers inverts which inputs pass.
    single<StringBooleanCheck>(qualifier = named("TYPE_FOLDER")) { StringBooleanCheck { it.isEmpty() } }
    single<StringBooleanCheck>(qualifier = named("TYPE_IMAGE")) { StringBooleanCheck { it.isNotEmpty() } }
    single<StringBooleanCheck>(qualifier = named("TYPE_BATCH")) { StringBooleanCheck { it.isNotEmpty() } }

    // A ContentLoader must be injected with one of the three qualifiers; an unqualified request
    // has no matching definition here.
    single<ContentLoader>(qualifier = named("TYPE_BATCH")) {
        ContentLoader { get<MediaHelper>().loadBatches() }
    }
    single<ContentLoader>(qualifier = named("TYPE_IMAGE")) {
        ContentLoader { get<MediaHelper>().loadAllImages() }
    }
    single<ContentLoader>(qualifier = named("TYPE_FOLDER")) {
        ContentLoader { get<MediaHelper>().loadFolders() }
    }

    single<AsyncStringCheck> { AsyncStringCheck { get<MediaHelper>().isFolderExists(it) } }

    single<UriRenamer> { UriRenamer { uri, name, isFolder -> get<MediaHelper>().renameItem(uri, name, isFolder) } }

    single<ItemListProcessor> { ItemListProcessor { uris -> get<MediaHelper>().extractItems(uris) } }
    single<ItemsProvider> { ItemsProvider { type -> get<MediaHelper>().getItems(type) } }

    single<ListUriProcessor> { ListUriProcessor { uris -> get<MediaHelper>().copyItems(uris) } }

    single<UriLabelWriter> { UriLabelWriter { uri, label -> get<MediaHelper>().setLabel(uri, label) } }
    single<IndexAction> { IndexAction { uri, index, newIndex -> get<MediaHelper>().moveToIndex(uri, index, newIndex) } }
    single<CountProvider> { CountProvider { get<MediaHelper>().getImagesCount() } }
    single<IndexCallback> { IndexCallback { uri, action -> get<MediaHelper>().checkIndex(uri, action) } }
    single<IndexProvider> { IndexProvider { index -> get<MediaHelper>().getImage(index) } }
    single<TextProvider> { TextProvider { get<MediaHelper>().getLabelText() } }

    // ListSaver and UriPairCopier both call copyImages, with one and two arguments respectively.
    single<ListSaver> { ListSaver { uris -> get<MediaHelper>().copyImages(uris) } }
    single<FlagProvider> { FlagProvider { get<MediaHelper>().getToEndTag() } }
    single<UnitSupplier> { UnitSupplier { get<MediaHelper>().nextIteration() } }

    single<UriNameWriter> { UriNameWriter { uri, name, createFolder -> get<MediaHelper>().createHolder(uri, name, createFolder) } }
    // Always passes titleId = null and showError = false, so saves through this binding never
    // supply a title and ask MediaHelper not to report errors.
    single<BitmapUriSaver> { BitmapUriSaver { bitmap -> get<MediaHelper>().putBitmap(bitmap, titleId = null, showError = false) } }
    single<ItemRemover> { ItemRemover { uri, isFolder -> get<MediaHelper>().removeItem(uri, isFolder) } }
    single<UriBatchSaver> { UriBatchSaver { folderUri, items -> get<MediaHelper>().saveBatch(folderUri, items) } }
    single<UriPairCopier> { UriPairCopier { items, uris -> get<MediaHelper>().copyImages(items, uris) } }

    // Each ContentSource wraps a lambda, so MediaHelper is looked up on every call rather than
    // once when the source is built.
    single<ContentSource>(qualifier = named("TYPE_FOLDER")) {
        ContentSourceImpl { get<MediaHelper>().getUriFolders() }
    }
    single<ContentSource>(qualifier = named("TYPE_IMAGE")) {
        ContentSourceImpl { get<MediaHelper>().getUriAllImages() }
    }
    single<ContentSource>(qualifier = named("TYPE_BATCH")) {
        ContentSourceImpl { get<MediaHelper>().getUriBatches() }
    }

    // ContentRepository below depends on this binding through itemRepository, so it must stay
    // registered.
    single<ContentItemRepository> { ContentItemRepositoryImpl(itemDao = get()) }

    single<UriItemResolver> { UriItemResolver { uri, isFolder -> get<MediaHelper>().extractUri(uri, isFolder) } }

    single<ContentRepository> { ContentRepositoryImpl(itemRepository = get()) }

    // Stateless mapper that forwards each conversion to the DTO or params extension; toBatchId
    // yields a plain Int.
    single<BatchMapper> {
        object : BatchMapper {
            override fun toBatch(dto: BatchDto): Batch = dto.toDomain()
            override fun toRequest(params: BatchParams): BatchRequest = params.toRequest()
            override fun toBatchId(dto: BatchIdDto): Int = dto.toDomain()
        }
    }
}
