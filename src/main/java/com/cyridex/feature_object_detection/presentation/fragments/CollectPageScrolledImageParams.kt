/*
 * Suspends while collecting the index's parameter flow; PageScrolledCollector forwards non-null
 * values to the view model.
 */
package com.cyridex.feature_object_detection.presentation.fragments

suspend fun collectPageScrolledImageParams(adapter: DetectionImagesAdapter, index: Int, fragment: DetectionFragment) {
    adapter.imageParametersFlow(index).collect(PageScrolledCollector(fragment))
}
