/*
 * Turns each ViewAction the detection view model emits into a side effect on the detection
 * fragment, such as a toast, a navigation to a dialog or screen, a pager scroll, or an off-screen
 * render. For dialogs that report back, it registers a fragment result listener under that
 * dialog's result key before navigating, so the result has a receiver when the dialog finishes.
 * Work on the current page reaches the page's view holder through the adapter's RecyclerView.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.detection.ui.SaveImageArgs
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyridex.feature_object_detection.presentation.viewmodels.DetectionViewModel.ViewAction
import com.cyridex.lib_count_detection_view.DetectionView
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionObserver(
    private val fragment: DetectionFragment
) : FlowCollector<ViewAction> {
    override suspend fun emit(value: ViewAction) {
        // Scoping to the fragment lets binding, navArgs, viewModel and navigation calls resolve
        // against it, so actions should only arrive while its view exists.
        with(fragment) {
            when (value) {
                is ViewAction.ShowError -> Toast.makeText(
                    requireActivity(), requireContext().getErrorMessage(value.error), Toast.LENGTH_LONG,
                ).show()
                is ViewAction.ShowUnsupportedCategory -> {
                    // A later registration under the same key replaces this listener, so repeated
                    // errors keep only one receiver.
                    setFragmentResultListener("ErrorMultiCountDialog", MultiCountErrorResultListener(fragment))

                    findNavController().navigate(R.id.openErrorMultiCountDialog)
                }
                is ViewAction.ClearBoxes -> findNavController().navigate(R.id.to_removeSelectedBoxDialog)
                is ViewAction.ResetSelection -> findNavController().navigate(R.id.openRemoveImagesMultiCountDialog)
                is ViewAction.ShowCustomRateDialog -> {
                    setFragmentResultListener("RateDialogFragment", RateDialogResultListener(fragment))

                    val navController = findNavController()
                    // If the current destination has no showRateDialog action, navigate throws
                    // IllegalArgumentException, for example when the action arrives after leaving
                    // this screen; the trace is printed and the dialog is skipped.
                    try {
                        val bundle = Bundle()
                        bundle.putString("detectionClass", value.detectionClass)
                        navController.navigate(R.id.showRateDialog, bundle, null)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
                is ViewAction.ShowPlatformRateDialog -> injectedLazy.value.showRateDialog(
                    activity = requireActivity(),
                    onActionFinished = RateFlowFinishedCallback(viewModel),
                    onError = RateFlowErrorCallback(fragment)
                )
                is ViewAction.ShowDatasetPermissionRequest -> {
                    setFragmentResultListener(
                        "DatasetPermissionDialogFragment",
                        DatasetPermissionResultListener(fragment)
                    )

                    findNavController().navigate(R.id.showMelsaTroPermissionDialog)
                }
                is ViewAction.ShowFinalCountScreen -> {
                    // The counts list becomes an IntArray and the uris an array to fit the
                    // SaveImageArgs constructor; the mode travels by its enum name.
                    findNavController().navigate(
                        SaveImageArgs(
                            navArgs.batchUri,
                            value.mode.name,
                            value.counts.toIntArray(),
                            value.uris.toTypedArray(),
                        )
                    )
                }
                is ViewAction.ShowCountProgress -> {
                    // Resets the zoom of the page now shown; if that holder is not bound or has
                    // another type, the safe cast gives null and nothing is reset.
                    val position = binding.imagesViewPager.currentItem
                    (
                        (binding.imagesViewPager.adapter as DetectionImagesAdapter)
                            .recyclerView.findViewHolderForAdapterPosition(position) as? DetectionImagesAdapter.ViewHolder
                    )?.binding?.detectionView?.imageView?.zoomMatrix?.reset()
                }
                is ViewAction.ShowNothing -> {
                    // A detached view is sized to match the first visible page so the render uses
                    // the same dimensions. With no visible page the position is NO_POSITION, no
                    // holder is found, and the view stays unmeasured.
                    val detectionView = DetectionView(requireContext())
                    val layoutManager =
                        (binding.imagesViewPager.adapter as DetectionImagesAdapter).recyclerView.layoutManager as LinearLayoutManager
                    val itemPosition = layoutManager.findFirstVisibleItemPosition()
                    val itemViewHolder =
                        (binding.imagesViewPager.adapter as DetectionImagesAdapter).recyclerView.findViewHolderForAdapterPosition(itemPosition)
                    val currentView = itemViewHolder?.itemView as DetectionView?
                    currentView?.let {
                        // the off-screen view gets the same size as the visible one
                        detectionView.measure(
                            View.MeasureSpec.makeMeasureSpec(currentView.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(currentView.height, View.MeasureSpec.EXACTLY)
                        )
                        detectionView.layout(
                            0,
                            0,
                            detectionView.measuredWidth,
                            detectionView.measuredHeight
                        )
                    }

                    // Rendering runs in the view lifecycle scope, so it is cancelled if the view
                    // is destroyed, and emit returns without waiting for it.
                    viewLifecycleOwner.lifecycleScope.launch {
                        renderDetectionView(fragment, detectionView)
                    }
                }
                is ViewAction.ShowSubscriptionScreen -> {
                    setFragmentResultListener("BaseSubscriptionFragment", SubscriptionScreenResultListener(fragment))
                    val navController = findNavController()
                    val screen = value.screen
                    // The screen code and placement ride in the bundle under the keys the
                    // subscription destination reads.
                    val bundle = bundleOf(
                        Pair("KEY_ARG_SCREEN_ID", screen.code),
                        Pair("KEY_ARG_PLACEMENT", value.placement)
                    )
                    val options = navOptions(SubscriptionNavOptions(fragment, value))
                    try {
                        // The target is the screen's own navigation graph id, not an action, so a
                        // graph missing from the current graph throws and is ignored.
                        navController.navigate(screen.navGraphId, bundle, options)
                    } catch (e: IllegalArgumentException) {
                        // navigation to an unknown destination is ignored
                    }
                }
                is ViewAction.ShowMissingParameters -> Toast.makeText(requireActivity(), R.string.error_something_went_wrong, Toast.LENGTH_LONG).show()
                is ViewAction.ImageSelected -> {
                    val viewPager = binding.imagesViewPager
                    // Posting defers the selection to the pager's message queue instead of
                    // changing pages inside emit.
                    viewPager.post(ImageSelectedRunnable(viewPager, value, fragment))
                }
                is ViewAction.ShowRemoveLimit -> {
                    // Passing true also pops the detection graph itself, leaving the whole
                    // feature.
                    findNavController()
                        .popBackStack(R.id.feature_object_detection_navigation_graph, true)
                }
                is ViewAction.ScrollToImage -> binding.imagesViewPager.setCurrentItem(value.position, false)
            }
        }
    }
}
