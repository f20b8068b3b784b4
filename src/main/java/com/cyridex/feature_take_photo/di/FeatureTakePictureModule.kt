/*
 * Registers the take-photo feature with Koin: a view-model factory, plus singletons that bind
 * use-case, repository and image-processing interfaces to their implementations. Each get() is
 * resolved by the type of the parameter it fills, and only when the instance is first requested,
 * so the order of declarations here does not matter. Types not declared in this module, such as
 * AnalyticsHandler, must come from another loaded module, or resolution fails at runtime.
 */
package com.cyridex.feature_take_photo.di

import app.analytics2.AnalyticsHandler
import com.cyridex.feature_take_photo.domain.impl.DeleteCameraImageFilesUseCaseImpl
import com.cyridex.feature_take_photo.domain.impl.RotateImageUseCaseImpl
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import takephotoanalytics.TakePicAnalyticsAdapter
import config.CategoryConfigAdapter
import repositories.CameraImageRepository
import camera.ImageFileProcessor
import camera.ImageRotationMatrixProcessor
import repositories.TooltipRepository
import photorepositoryimpl.CameraImageRepositoryImpl
import photorepositoryimpl.ImageFileProcessorImpl
import photorepositoryimpl.ImageRotationMatrixProcessorImpl
import photorepositoryimpl.TooltipRepositoryImpl
import usecases.CheckFirstTimeShownSelectCategoryUseCase
import usecases.CheckTooltipShownUseCase
import usecases.DeleteCameraImageFilesUseCase
import usecases.GetCameraImageFileUseCase
import usecases.GetCategoriesUseCase
import usecases.RotateImageUseCase
import usecases.SetFirstTimeShownSelectCategoryUseCase
import usecases.SetSelectedCategoryUseCase
import usecases.SetTooltipShownUseCase
import app.takephoto.AutoShowCategoryEnabler
import app.takephoto.AutoShowCategoryFlag
import app.takephoto.CameraImageFileProvider
import app.takephoto.CategoryListProvider
import app.takephoto.SelectedCategoryStore
import app.takephoto.TooltipDismisser
import app.takephoto.TooltipShownCheck

val featureTakePictureModule = module {
    // A new view model is built for each owner. Arguments are positional, so the 21 entries must
    // match the constructor's order and count. Callers must supply one parameter, for example
    // through parametersOf, or it.get() throws.
    viewModel {
        // The first argument comes from the definition parameters, the rest from the scope.
        TakePictureViewModel(
            it.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Each single is created once, on first request, and is then shared by every consumer,
    // including the view model.
    single<SetTooltipShownUseCase> { TooltipDismisser(get()) }
    single<CheckTooltipShownUseCase> { TooltipShownCheck(get()) }
    single<TooltipRepository> { TooltipRepositoryImpl(get()) }
    // Rotation work gets the CPU-bound Default dispatcher directly instead of resolving a
    // dispatcher from the container.
    single<RotateImageUseCase> { RotateImageUseCaseImpl(get(), get(), Dispatchers.Default) }
    single<GetCameraImageFileUseCase> { CameraImageFileProvider(get()) }
    single<DeleteCameraImageFilesUseCase> { DeleteCameraImageFilesUseCaseImpl(get()) }
    single<ImageFileProcessor> { ImageFileProcessorImpl() }
    single<ImageRotationMatrixProcessor> { ImageRotationMatrixProcessorImpl() }
    // Registered under its concrete type, so consumers must request TakePicAnalyticsAdapter
    // itself. The explicit type argument fixes which definition is looked up for its dependency.
    single { TakePicAnalyticsAdapter(get<AnalyticsHandler>()) }
    single<CameraImageRepository> { CameraImageRepositoryImpl(get()) }
    // Also bound only to its concrete class, with both dependencies resolved by type.
    single { CategoryConfigAdapter(get(), get()) }

    single<GetCategoriesUseCase> { CategoryListProvider(get(), get()) }
    single<SetSelectedCategoryUseCase> { SelectedCategoryStore(get()) }
    single<CheckFirstTimeShownSelectCategoryUseCase> { AutoShowCategoryFlag(get()) }
    single<SetFirstTimeShownSelectCategoryUseCase> { AutoShowCategoryEnabler(get()) }
}
