/*
 * Collects the adapter's parameter flow for one index into an ImageParamsCollector, suspending
 * meanwhile.
 */
package com.cyridex.feature_object_detection.presentation.fragments

suspend fun collectImageParams(
    adapter: DetectionImagesAdapter,
    index: Int,
    fragment: DetectionFragment
) {
    adapter.imageParametersFlow(index).collect(ImageParamsCollector(fragment))
}
