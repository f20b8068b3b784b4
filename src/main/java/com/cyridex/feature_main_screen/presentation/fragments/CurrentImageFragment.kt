/*
 * Shows one image chosen by a URI from the navigation arguments, with toolbar and bottom-bar
 * controls to share, rename or delete it. The URI goes to the view model, and the view model then
 * sends data back on two flows. Its view state sets the toolbar title and the displayed image. Its
 * one-shot actions trigger navigation, sharing, or a delete dialog whose confirmation calls back
 * into the view model. Both flows are collected only while the view is at least STARTED and are
 * tied to the view's lifecycle, so they stop when the view is destroyed.
 */
package com.cyridex.feature_main_screen.presentation.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentCurrentImageBinding
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel.CurrentImageViewAction
import com.cyridex.feature_main_screen.presentation.utils.sharePhotos
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_ui_core.utils.loadImage
import com.countthis.count.things.counting.template.counter.R
import args.CurrentImageFragmentArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CurrentImageFragment :
    BaseFragment(R.layout.feature_main_screen_fragment_current_image) {

    /**
     * The binding is attached to the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FeatureMainScreenFragmentCurrentImageBinding::bind)
    private val viewModel by viewModel<CurrentImageViewModel>()

    /**
     * The arguments are read lazily from the fragment's arguments bundle; only the uri is used.
     */
    private val navArgs by navArgs<CurrentImageFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            // The collector pauses below STARTED and resumes on return, and the view lifecycle
            // scope cancels it when the view is destroyed, so the binding is never touched
            // afterwards.
            viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { state ->
                    binding.toolbar.title = state.image?.name ?: ""
                    // A null image gives an empty title and passes a null URI to the loader.
                    binding.currentBatchView.loadImage(state.image?.uri)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            actionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach { action ->
                    when (action) {
                        is CurrentImageViewAction.NavigateBackAction -> {
                            findNavController().navigate(
                                R.id.openRenameImageFragment
                            )
                        }

                        is CurrentImageViewAction.ShareImageAction -> {
                            // The single URI is wrapped in a one-element list for the list-based
                            // share helper.
                            requireContext().sharePhotos(listOf(action.uri))
                        }

                        is CurrentImageViewAction.ShowErrorAction -> {
                            // The listener is registered before the dialog opens, so its result is
                            // caught, and re-registering under the same key replaces the earlier
                            // listener. Deletion is confirmed only when the bundle holds RESULT_OK
                            // under the result key; any other value, or none, leaves the image in
                            // place.
                            setFragmentResultListener("DeleteImageDialogFragment") { key, bundle ->
                                if (bundle.get(key) == Activity.RESULT_OK) {
                                    viewModel.onDeletionConfirmed()
                                }
                            }
                            findNavController().navigate(
                                R.id.openDeleteImageFragment
                            )
                        }

                        is CurrentImageViewAction.ImageNotFoundAction -> {
                            // With inclusive set to true, this fragment's own entry is removed
                            // too, so the user returns to the destination below it.
                            findNavController().popBackStack(
                                R.id.currentImageFragment,
                                true
                            )
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        with(binding.bottomBar) {
            deleteButton.setOnClickListener {
                viewModel.deleteImage()
            }

            shareButton.setOnClickListener {
                viewModel.shareImage()
            }
        }

        binding.toolbar.apply {
            // The listener returns true for every item id, marking each click as handled, even for
            // ids not listed below.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                    }

                    R.id.edit -> {
                        viewModel.renameImage()
                    }

                    R.id.share -> {
                        viewModel.shareImage()
                    }
                }
                true
            }
            // The toolbar's navigation icon and title now follow the navigation controller's
            // current destination.
            setupWithNavController(findNavController())
        }

        // The image is requested only after both collectors are registered; collection itself
        // begins once the view reaches STARTED.
        viewModel.onScreenCreated(navArgs.uri)

        binding.positionTextView.text =
            getString(R.string.position_x_of_y, 1, 1)
    }
}
