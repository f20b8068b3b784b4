/*
 * Resolves a DetectionViewModel through DensityUtils.resolveViewModel, passing the fragment from
 * FragmentProducer as owner, the given factory producer, and the Koin scope of extrasProducer.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import androidx.fragment.app.Fragment
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel
import density.DensityUtils
import org.koin.android.ext.android.getKoinScope
import services.InjectedService

class StateViewModelLambda(
    private val producer: FragmentProducer,
    private val factoryProducer: () -> InjectedService,
    private val extrasProducer: Fragment
) : () -> DetectionViewModel {
    override fun invoke(): DetectionViewModel {
        return DensityUtils.resolveViewModel(
            producer.invoke(),
            DetectionViewModel::class,
            factoryProducer,
            extrasProducer.getKoinScope()
        )
    }

}
