/*
 * Collects the view model's view state and applies each emitted state to the detection screen:
 * visibility and counter text, toolbar menu, correction tooltip, special offer view, image pager
 * and thumbnail strip. When a tooltip icon has no settled layout yet, drawing is deferred to a
 * layout change listener. Both list adapters must be installed beforehand, as they are cast on
 * each emission.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.view.View
import androidx.core.view.isVisible
import com.cyridex.lib_count_detection_view.DetectionView
import com.countthis.count.things.counting.template.counter.R
import app.detection.ThumbnailItem
import kotlinx.coroutines.cancelChildren
import app.detection.ui.ThumbnailAdapter
import tooltip.MinusBothLayoutChangeListener
import tooltip.MinusLayoutChangeListener
import tooltip.PlusBothLayoutChangeListener
import tooltip.PlusLayoutChangeListener

internal suspend fun DetectionFragment.observeViewModelState() {
    viewModel.viewState.collect { viewState ->
        binding.viewAnalyzing.isVisible = viewState.isAnalyzing
        binding.buttonCount.isVisible = viewState.isCountButtonVisible
        binding.buttonDone.isVisible = viewState.isDoneButtonVisible
        binding.objectsCountTextView.isVisible = viewState.isObjectsCountVisible
        binding.quantityTextView.isVisible = viewState.isObjectsCountVisible
        // The total is the sum over images of the box count in each image's newest history entry;
        // latest entries of 3 and 5 boxes plus an image with an empty history give "8".
        binding.objectsCountTextView.text = viewState.images
            .sumOf { image -> image.itemHistoryStack.lastOrNull()?.detectionBoxes?.size ?: 0 }
            .toString()
        binding.countSwitcherContainer.isVisible = viewState.isCountSwitcherVisible

        // Clearing first keeps menu items from accumulating across emissions; a null toolbarMenu
        // leaves the toolbar with no menu.
        binding.toolbar.menu.clear()
        viewState.toolbarMenu?.let { binding.toolbar.inflateMenu(it) }

        if (viewState.tooltip != null) {
            val tooltip = viewState.tooltip

            binding.correctionTooltip.run {
                // Icons are found among the just-inflated menu views and are null when the current
                // menu lacks them, which makes the matching branch below do nothing.
                val minusIcon = binding.root.findViewById<View>(R.id.menu_minus)
                val plusIcon = binding.root.findViewById<View>(R.id.menu_plus)

                minusView = minusIcon
                plusView = plusIcon
                gotItListener = TooltipClosedFunction(viewModel)

                when (tooltip) {
                    // Both plus and minus hints
                    0 -> {
                        if (plusIcon != null && minusIcon != null) {
                            // Overlays are placed from the icon's bounds, so they are added now
                            // only if the icon has a settled layout; otherwise a layout change
                            // listener does it later.
                            if (plusIcon.isLaidOut && !plusIcon.isLayoutRequested) {
                                showAddOrRemoveHint(
                                    top = addIconOverlay(R.drawable.ic_circle_plus_tooltip, plusIcon).bottom,
                                )
                            } else {
                                plusIcon.addOnLayoutChangeListener(PlusBothLayoutChangeListener(this))
                            }

                            if (minusIcon.isLaidOut && !minusIcon.isLayoutRequested) {
                                addIconOverlay(R.drawable.ic_circle_minus_tooltip, minusIcon)
                            } else {
                                minusIcon.addOnLayoutChangeListener(MinusBothLayoutChangeListener(this))
                            }
                        }
                    }

                    // Plus hint only
                    1 -> {
                        if (plusIcon != null) {
                            if (plusIcon.isLaidOut && !plusIcon.isLayoutRequested) {
                                addIconOverlay(R.drawable.ic_active_circle_plus, plusIcon)
                                showTooltip(1)
                            } else {
                                plusIcon.addOnLayoutChangeListener(PlusLayoutChangeListener(this))
                            }
                        }
                    }

                    // Minus hint only
                    2 -> {
                        if (minusIcon != null) {
                            if (minusIcon.isLaidOut && !minusIcon.isLayoutRequested) {
                                addIconOverlay(R.drawable.ic_active_minus, minusIcon)
                                showTooltip(2)
                            } else {
                                minusIcon.addOnLayoutChangeListener(MinusLayoutChangeListener(this))
                            }
                        }
                    }
                }

                // The container is shown whenever a tooltip code exists, even if no icon was found
                // or the code is not 0, 1 or 2.
                visibility = View.VISIBLE
            }
        } else {
            binding.correctionTooltip.run {
                visibility = View.GONE
                // Removing children discards overlays drawn for an earlier tooltip.
                removeAllViews()
            }
        }

        binding.specialOfferView.run {
            if (viewState.isSpecialOfferVisible) {
                show()
            } else {
                // Cancelling only the children stops the scope's running jobs while leaving the
                // scope itself usable for a later show().
                scope?.coroutineContext?.cancelChildren()
                visibility = View.GONE
                isCountdownRunning = false
            }
        }

        val imagesAdapter = binding.imagesViewPager.adapter as DetectionImagesAdapter
        imagesAdapter.submitList(viewState.images)

        // Thumbnails are shown only when every image already has detection results in YOLO mode
        val yoloEditing = viewState.mode.isForYOLO()
        // all() is true for an empty list, so having no images counts as every image having
        // results.
        val allHaveResults = viewState.images.all { image -> image.itemHistoryStack.any { it.detectionState == DetectionView.State.RESULTS } }
        val showImages = viewState.isDetectionEnabled && allHaveResults && yoloEditing
        // The thumbnail list below is submitted even while hidden, using the same newest-entry box
        // count and marking the item at selectedIndex.
        binding.imagesRecyclerView.isVisible = showImages

        (binding.imagesRecyclerView.adapter as ThumbnailAdapter).submitList(
            viewState.images.mapIndexed { index, detection ->
                ThumbnailItem(
                    detection.uri,
                    detection.itemHistoryStack.lastOrNull()?.detectionBoxes?.size ?: 0,
                    index == viewState.selectedIndex,
                )
            },
        )
    }
}
