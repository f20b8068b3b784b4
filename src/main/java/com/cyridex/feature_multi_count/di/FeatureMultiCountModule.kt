/*
 * Declares a Koin module for the multi-count feature, registering its view model, use cases and
 * repositories. Each get() argument is resolved by type from the loaded graph when a definition is
 * first requested, so definition order here does not matter.
 */
package com.cyridex.feature_multi_count.di

import com.cyridex.feature_multi_count.domain.impl.CheckShowNewFeatureMultiCountDialogUseCaseImpl
import limits.MultiCountLimitRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.analytics.delete.ErrorReporter
import repository.MultiCountModeRepository
import repositoryimpl.MultiCountModeRepositoryImpl
import usecase.CheckMultiCountModeEnabledUseCase
import usecase.CheckShowNewFeatureMultiCountDialogUseCase
import usecase.GetMultiCountMaxLimitUseCase
import usecase.GetMultiCountModeEnabledUseCase
import usecase.SetMultiCountModeEnabledUseCase
import usecaseimpl.CheckMultiCountModeEnabledUseCaseImpl
import usecaseimpl.GetMultiCountMaxLimitUseCaseImpl
import usecaseimpl.GetMultiCountModeEnabledUseCaseImpl
import usecaseimpl.SetMultiCountModeEnabledUseCaseImpl
import viewmodel.MultiCountViewModel

public val featureMultiCount: Module = module {
    // Builds a new view model per owner scope; a missing definition for either argument fails at
    // resolution time, not at module load.
    viewModel { MultiCountViewModel(get(), get()) }
    // Registered under its concrete class, so consumers must request this class itself.
    single { MultiCountLimitRepository(get()) }
    // The type argument registers the implementation under the interface, so get() must ask for
    // the interface type.
    single<GetMultiCountMaxLimitUseCase> { GetMultiCountMaxLimitUseCaseImpl(get()) }
    single<CheckMultiCountModeEnabledUseCase> { CheckMultiCountModeEnabledUseCaseImpl(get()) }
    single<SetMultiCountModeEnabledUseCase> { SetMultiCountModeEnabledUseCaseImpl(get()) }
    single<CheckShowNewFeatureMultiCountDialogUseCase> { CheckShowNewFeatureMultiCountDialogUseCaseImpl(get(), get()) }
    single<GetMultiCountModeEnabledUseCase> { GetMultiCountModeEnabledUseCaseImpl(get()) }
    single<MultiCountModeRepository> { MultiCountModeRepositoryImpl(get()) }
    single { ErrorReporter(get()) }
}
