/*
 * Adapts the view model's onTooltipClosed into an (Int) -> Unit callback that passes the integer
 * unchanged.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel

class TooltipClosedFunction(private val model: DetectionViewModel) : (Int) -> Unit {
    override fun invoke(it: Int) {
        model.onTooltipClosed(it)
    }

}
