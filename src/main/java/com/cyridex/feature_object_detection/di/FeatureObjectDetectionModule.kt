package com.cyridex.feature_object_detection.di

import app.analytics.AnalyticsLogger
import callbacks.ListTransformer
import com.cyridex.feature_object_detection.domain.impl.ArrangeDetectionBoxesUseCaseImpl
import com.cyridex.feature_object_detection.domain.impl.BoxColorRepositoryImpl
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel
import com.cyridex.lib_network_detection_core.di.objectDetectionCoreModule
import f5.ColorAssetSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureObjectDetectionModule = module {
    viewModel { DetectionViewModel(get(), AnalyticsLogger(get()), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<ListTransformer> { ArrangeDetectionBoxesUseCaseImpl(get()) }
    single<ColorAssetSource> { BoxColorRepositoryImpl() }
}

/** The detection screen's modules and the network detection core they use. */
val modules = listOf(featureObjectDetectionModule, objectDetectionCoreModule)
