/*
 * Registers the detection use cases, the detection service and the API client as Koin singletons,
 * each built lazily on first lookup. The three use cases share the single DetectionService binding
 * and all run their work on Dispatchers.IO. DetectionApi is produced from a Retrofit instance, so
 * one must be resolvable in the graph.
 */
package com.cyridex.lib_network_detection_core.di

import com.cyridex.lib_network_detection_core.data.network.service.DetectionServiceImpl
import com.cyridex.lib_network_detection_core.domain.usecases.impl.NetworkCeDetectionUseCaseImpl
import com.cyridex.lib_network_detection_core.domain.usecases.impl.NetworkYoloDetectionUseCaseImpl
import com.cyridex.lib_network_detection_core.domain.usecases.impl.TemplateNetworkCeDetectionUseCaseImpl
import api.DetectionApi
import service.DetectionService
import usecases.FileStorage
import usecases.ImageLoader
import usecases.ImageProcessor
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module
import calladapter.createResultService
import retrofit2.Retrofit

val objectDetectionCoreModule = module {
    // The first get() resolves the DetectionService bound below. The second resolves the
    // update-check use case, which this module does not bind.
    single<ImageProcessor> { NetworkCeDetectionUseCaseImpl(get(), Dispatchers.IO, get()) }
    single<FileStorage> { TemplateNetworkCeDetectionUseCaseImpl(get(), Dispatchers.IO, get()) }
    single<ImageLoader> { NetworkYoloDetectionUseCaseImpl(get(), Dispatchers.IO, get()) }

    single<DetectionService> { DetectionServiceImpl(get()) }

    single<DetectionApi> {
        get<Retrofit>().createResultService(
            DetectionApi::class.java,
        )
    }
}
