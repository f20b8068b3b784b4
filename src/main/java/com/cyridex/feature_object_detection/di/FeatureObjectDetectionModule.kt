/*
 * Koin wiring for the object detection screen: its view model, box arrangement and colors, model
 * configuration and tooltip-package parts, plus the network detection core listed with it.
 */
package com.cyridex.feature_object_detection.di

import app.analytics.AnalyticsLogger
import callbacks.BooleanAction
import callbacks.BooleanCondition
import callbacks.BooleanProvider
import callbacks.ListTransformer
import callbacks.VoidAction
import callbacks.VoidCallback
import callbacks.VoidListener
import com.cyridex.feature_object_detection.domain.impl.ArrangeDetectionBoxesUseCaseImpl
import com.cyridex.feature_object_detection.domain.impl.BoxColorRepositoryImpl
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel
import com.cyridex.lib_network_detection_core.di.objectDetectionCoreModule
import config.ModelConfig
import f5.ColorAssetSource
import tooltip.FrameProcessor
import tooltip.ImageNormalizer
import tooltip.LabelMapper
import tooltip.ModelInterpreter
import tooltip.NmsFilter
import tooltip.TfliteDetector
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val featureObjectDetectionModule = module {
    // Arguments match DetectionViewModel's constructor by position, and only the second is built
    // inline, as a new AnalyticsLogger; changing that constructor means changing this list.
    viewModel { DetectionViewModel(get(), AnalyticsLogger(get()), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each single is one shared instance, bound only under the type in angle brackets, so
    // resolving the Impl class directly finds nothing.
    single<ListTransformer> { ArrangeDetectionBoxesUseCaseImpl(get()) }
    single<ColorAssetSource> { BoxColorRepositoryImpl() }
    single { ModelConfig(get()) }
    single<VoidCallback> { FrameProcessor(get()) }
    single<VoidAction> { ImageNormalizer(get()) }
    single<VoidListener> { LabelMapper(get()) }
    single<BooleanProvider> { ModelInterpreter(get()) }
    single<BooleanAction> { NmsFilter(get()) }
    single<BooleanCondition> { TfliteDetector(get()) }
    // factory gives new tooltips on every resolution, unlike the singles above.
    factory { DetectionViewModel.CorrectionTooltips(get(), get(), get(), get(), get(), get()) }
}

/** The detection screen's modules and the network detection core they use. */
val modules = listOf(featureObjectDetectionModule, objectDetectionCoreModule)
