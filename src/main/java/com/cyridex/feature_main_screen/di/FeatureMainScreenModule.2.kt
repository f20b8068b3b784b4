package com.cyridex.feature_main_screen.di

import com.cyridex.feature_main_screen.domain.usecases.impl.CheckNameAllowedUseCaseImpl
import com.cyridex.feature_main_screen.domain.usecases.impl.DeleteContentItemsUseCaseImpl
import com.cyridex.feature_main_screen.domain.usecases.impl.GetFoldersUseCaseImpl
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.content.bridge.ContentExistsProvider
import app.content.bridge.ContentFlagProvider
import app.content.bridge.ContentFlowProvider
import app.content.bridge.ContentSupportChecker
import app.content.bridge.ContentUriConverter
import app.content.bridge.OnboardingShownMarker
import app.content.bridge.OnboardingShownProvider
import app.content.bridge.SafeNameValidator
import s4.AnalyticsAdapter
import app.screen.args.BatchImageAdapter
import app.screen.args.ContentAdapter

val featureMainScreenModule: Module = module {
    // ViewModels
    viewModel {
        // Both dispatchers have the same type, so only their position tells them apart: IO must
        // stay first and Default second. Each unqualified get() is resolved by the constructor
        // parameter's type, while the named get() must match a definition registered under that
        // exact qualifier.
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
            get(),
            get(),
            get(),
            get(),
            get(),
            get(named("TYPE_FOLDER")),
            get(),
            get(),
        )
    }
    viewModel {
        // The TYPE_IMAGE qualifier selects one specific binding among several of the same type, so
        // renaming it here or at its definition breaks resolution at runtime.
        CurrentImageViewModel(
            Dispatchers.IO,
            get(named("TYPE_IMAGE")),
            get(),
        )
    }

    // Adapters
    factory { AnalyticsAdapter(get()) }
    // single means one ContentAdapter instance is shared by every consumer for the lifetime of the
    // Koin container.
    single { ContentAdapter() }
    single { BatchImageAdapter() }

    single { OnboardingShownProvider(get()) }
    single { OnboardingShownMarker(get()) }
    single { ContentFlowProvider(get()) }
    single { SafeNameValidator() }
    single { ContentFlagProvider(get()) }
    single { ContentExistsProvider(get()) }
    single { ContentExistsProvider(get()) }

    single {
        CheckNameAllowedUseCaseImpl(
            stringBooleanCheck = get(named("TYPE_BATCH")),
            stringPredicate = get(),
        )
    }
    single {
        CheckNameAllowedUseCaseImpl(
            stringBooleanCheck = get(named("TYPE_IMAGE")),
            stringPredicate = get(),
        )
    }
    single {
        CheckNameAllowedUseCaseImpl(
            stringBooleanCheck = get(named("TYPE_FOLDER")),
            stringPredicate = get(),
        )
    }

    single { ContentSupportChecker(get()) }
    single { ContentUriConverter(get()) }
    single { DeleteContentItemsUseCaseImpl(get()) }
    single { GetFoldersUseCaseImpl(get()) }
}
