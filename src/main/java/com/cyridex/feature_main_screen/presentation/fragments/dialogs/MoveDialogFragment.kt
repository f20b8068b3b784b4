/*
 * Bottom-sheet dialog that moves the items given in its navigation arguments to a destination the
 * user picks from a list. The fragment passes the item URIs to MoveDialogViewModel and forwards
 * list clicks and the move button to it. It then draws each view state it receives into the
 * adapter and the button's enabled flag. When the view model emits a dismiss action, the fragment
 * shows how many items were moved and closes itself.
 */
package com.cyridex.feature_main_screen.presentation.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentMoveDialogBinding
import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel
import com.cyridex.lib_base.BaseBottomSheetDialogFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.click.MoveDialogFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.click.DestinationListAdapter
import extensions.showMessage

public class MoveDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only used from onViewCreated onward.
     */
    private val binding by viewBinding(FeatureMainScreenFragmentMoveDialogBinding::bind)

    private val viewModel: MoveDialogViewModel by viewModel()

    /**
     * Created once per fragment instance and attached again to each new view in onViewCreated.
     */
    private val adapter = DestinationListAdapter()

    private val args: MoveDialogFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FeatureMainScreenFragmentMoveDialogBinding
        .inflate(
            inflater,
            container,
            false,
        )
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.destinationRecyclerView.adapter = adapter
        binding.destinationRecyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Changed items, such as one whose checked state flips, update in place without the
            // cross-fade animation.
            supportsChangeAnimations = false
        }

        adapter.onItemClick = { viewModel.checkItem(it) }
        binding.moveToButton.setOnClickListener { viewModel.onMoveButtonClicked() }

        // The argument array is copied into a list and assigned again each time the view is
        // created.
        viewModel.selectedUris = args.itemsToMove.toList()

        // Collected only while the view lifecycle is at least STARTED, and cancelled with the
        // view's lifecycle scope.
        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->
                adapter.submitList(viewState.items)
                binding.moveToButton.isEnabled = viewState.isMoveEnabled
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { action ->
                when (action) {
                    is MoveDialogViewModel.MoveDialogAction.MoveDialogActionDismiss -> {
                        // If the fragment has no activity, the message is skipped but dismiss
                        // still runs.
                        activity?.showMessage(
                            resources.getString(
                                R.string.file_manager_moved_count,
                                action.movedItemCount,
                            ),
                        )
                        dismiss()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
