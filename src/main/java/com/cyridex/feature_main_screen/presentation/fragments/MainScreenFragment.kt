/*
 * Shows the main screen's list of items, its toolbar, search, bottom bar and floating button, and
 * forwards every tap to MainScreenViewModel. onViewCreated wires the listeners and starts two
 * collectors on the view lifecycle. viewState feeds onState, which redraws the whole screen on
 * each emission. actionFlow feeds onAction, which runs one-off navigation, dialogs, an animation
 * and sharing. Dialog answers come back through fragment result listeners, each registered just
 * before navigating to its dialog. The adapter is a field that lives longer than any one view, so
 * onDestroyView detaches it from the RecyclerView.
 */
package com.cyridex.feature_main_screen.presentation.fragments

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toFile
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_count_with_us.presentation.models.Source
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenFragmentMainScreenBinding
import com.cyridex.feature_main_screen.presentation.models.ViewMode
import com.cyridex.feature_main_screen.presentation.models.SortMode
import com.cyridex.feature_main_screen.presentation.utils.drawBatchContent
import com.cyridex.feature_main_screen.presentation.utils.gridSpanCount
import com.cyridex.feature_main_screen.presentation.utils.sharePhotos
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_ui_core.utils.UiUtils
import com.cyridex.lib_ui_core.utils.navigateSafe
import com.countthis.count.things.counting.template.counter.R
import decoration.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import app.screen.args.ContentAdapter
import mainscreen.CountWithUsAction
import app.screen.args.MainScreenSearchListener
import app.screen.args.NavigateToBatchAction
import mainscreen.NavigateToImageAction
import mainscreen.ShowMoveDialogAction
import mainscreen.SortModeAction
import app.screen.args.WindowInsetsRunnable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainScreenFragment :
    BaseFragment(R.layout.feature_main_screen_fragment_main_screen) {

    /**
     * Bound to the fragment's current view, so it may only be read between onViewCreated and
     * onDestroyView.
     */
    internal val binding by viewBinding(FeatureMainScreenFragmentMainScreenBinding::bind)
    private val viewModel: MainScreenViewModel by viewModel()
    /**
     * Read-only public access to the same private view model, for code that holds a reference to
     * this fragment.
     */
    val mainViewModel: MainScreenViewModel get() = viewModel

    /**
     * Inflated on first use, which needs an attached context. onAction starts it and onStop ends
     * it, so isStarted tells whether a run is in progress.
     */
    private val fabAnimator: Animator by lazy {
        AnimatorInflater.loadAnimator(requireContext(), R.animator.main_button_animator)
    }

    private val verticalGridSpace: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dimen_margin_20)
    }
    private val horizontalGridSpace: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dimen_margin_16)
    }
    /**
     * A single instance, so onState can find it among the RecyclerView's decorations and remove it
     * again by identity.
     */
    private val gridDecoration: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(horizontalGridSpace, verticalGridSpace)
    }
    /**
     * Computed once, on the first grid render, from the icon width and the horizontal gap. Later
     * grid renders reuse that value.
     */
    private val spanCount: Int by lazy {
        gridSpanCount(
            requireContext(),
            resources.getDimensionPixelSize(R.dimen.dimen_grid_item_icon_width),
            horizontalGridSpace
        )
    }

    /**
     * Resolved lazily through Koin and kept for the life of the fragment, across any view
     * recreations.
     */
    private val adapter: ContentAdapter by inject()

    /**
     * Enabled from the start, so every back press goes to the view model. The view model decides
     * what happens, for example by emitting NavigateBack, which finishes the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so it is added once per
        // fragment and removed when the fragment is destroyed, not once per view.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the click callback is cleared here to stop it pointing
        // into the view model after the view is gone.
        adapter.onItemClickCallback = null
        with(binding.contentRecyclerView) {
            this.adapter = null
            this.layoutManager = null
            // Decorations are removed from the last index down, so removing one never shifts the
            // index of those still to be removed. The cleared layout manager and decorations let
            // onState rebuild them for the next view.
            for (i in itemDecorationCount - 1 downTo 0) {
                removeItemDecorationAt(i)
            }
        }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Ends a running FAB animation while the screen is hidden, so the next ShowNoMediaDialog
        // finds it stopped and can start it again.
        if (fabAnimator.isStarted) {
            fabAnimator.end()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from another destination.
        viewModel.onScreenEntered()
    }

    override fun onPause() {
        // The window is reached through activity?, so nothing happens if the fragment is already
        // detached.
        activity?.window?.let { UiUtils.updateStatusBarColor(it, false) }

        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        with(binding.contentRecyclerView) {
            this.adapter = this@MainScreenFragment.adapter
            this@MainScreenFragment.adapter.onItemClickCallback = viewModel::onItemClick
            this@MainScreenFragment.adapter.onItemLongClickCallback = viewModel::onItemLongClick

            // With change animations off, items whose content changes are updated in place instead
            // of cross-fading.
            itemAnimator = DefaultItemAnimator()
                .apply { supportsChangeAnimations = false }
        }

        with(binding.appbarContent) {
            addFolderButton.setOnClickListener { viewModel.onAddButtonClick() }
            viewModeButton.setOnClickListener { viewModel.onViewModeClick() }
            sortButton.setOnClickListener { viewModel.onSortButtonClick() }
            selectionModeButton.setOnClickListener { viewModel.setSelectionMode(true) }
            searchView.setOnSearchClickListener { viewModel.onSearchShow() }
            searchView.setOnQueryTextListener(MainScreenSearchListener(this@MainScreenFragment))
            // Returning false lets SearchView also perform its own collapse after the view model
            // is told.
            searchView.setOnCloseListener {
                viewModel.onSearchClose()
                false
            }
        }

        with(binding.bottomBar) {
            deleteButton.setOnClickListener { viewModel.onDeleteItemsClick() }
            moveToButton.setOnClickListener { viewModel.onMoveItemsClick() }
            shareButton.setOnClickListener { viewModel.onMultiDrawClick() }
        }

        with(binding.fabTooltipLayout.fabFrame.fab) {
            setOnClickListener { viewModel.onFabClick() }
        }

        with(binding.toolbar) {
            // Reports true only for the two handled menu items, so any other item is left for
            // default handling.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.edit -> viewModel.deactivateSelectionMode()
                    R.id.settings -> viewModel.onSettingsClick()
                    else -> return@setOnMenuItemClickListener false
                }
                return@setOnMenuItemClickListener true
            }

            setNavigationOnClickListener {
                viewModel.navigateBackFromSelection()
            }
        }

        // Each collect suspends, so each flow needs its own coroutine. Both are cancelled when the
        // view is destroyed, but they keep collecting while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect(::onState)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.collect(::onAction)
        }

        // Opens a batch from a result posted under this key. Both bundle values are cast without
        // checks, so a missing or wrongly typed value throws.
        setFragmentResultListener("OPEN_BATCH_FRAGMENT") { _, bundle ->
            findNavController().navigateSafe(
                NavigateToBatchAction(
                    bundle["BATCH_URI"] as Uri,
                    bundle["POSITION"] as Int
                )
            )
            // Removes any result still stored under the key, so it cannot reach a later listener
            // for the same key.
            clearFragmentResult("OPEN_BATCH_FRAGMENT")
        }
    }

    /**
     * Sets every widget from the state each time, so repeating the same state changes nothing on
     * screen.
     */
    private fun onState(viewState: MainScreenViewModel.ViewState) =
        with(binding) {
            with(toolbar) {
                menu.findItem(R.id.edit)?.isVisible = viewState.showRenameItem
                // The settings item follows showFabButton, not a flag of its own.
                menu.findItem(R.id.settings)?.isVisible = viewState.showFabButton

                // Selection wins over folder, and folder wins over root. For example, with 3 items
                // selected inside a folder, the title is the selected-count string formatted with
                // 3, not the folder name. An absent folder gives an empty title.
                title = if (viewState.inSelectableMode) {
                    getString(R.string.file_manager_selected, viewState.selectedCount)
                } else if (viewState.isInFolder) {
                    viewState.currentFolder?.name.orEmpty()
                } else {
                    getString(R.string.app_name)
                }

                navigationIcon =
                    if (viewState.showToolbarBack) {
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.abc_ic_ab_back_material
                        )
                    } else {
                        null
                    }
            }

            with(contentRecyclerView) {
                binding.appbarContent.viewModeButton.setImageResource(viewState.viewModeIconRes)

                // Both modes use a GridLayoutManager, and only the span count differs. Switching
                // from a grid of, say, 3 spans to the list sets the existing manager to 1 span
                // instead of replacing it.
                when (viewState.viewMode) {
                    ViewMode.GRID -> {
                        if (layoutManager == null) {
                            layoutManager = GridLayoutManager(
                                requireContext(),
                                this@MainScreenFragment.spanCount
                            )
                        } else {
                            (layoutManager as? GridLayoutManager)?.spanCount =
                                this@MainScreenFragment.spanCount
                        }
                        // The grid decoration is added only once
                        if ((0 until itemDecorationCount).none { getItemDecorationAt(it) == gridDecoration }) {
                            addItemDecoration(gridDecoration)
                        }
                    }

                    ViewMode.LIST -> {
                        if (layoutManager == null) {
                            layoutManager = GridLayoutManager(requireContext(), 1)
                        } else {
                            (layoutManager as? GridLayoutManager)?.spanCount = 1
                        }
                        // Does nothing if the decoration is not attached.
                        removeItemDecoration(gridDecoration)
                    }

                }
            }

            adapter.viewMode = viewState.viewMode

            with(binding.appbarContent.searchView) {
                this.background =
                    if (viewState.inSearchMode) {
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.shape_search_view_background
                        )
                    } else null
                // Collapsed, the search view takes zero width. During search it takes
                // MATCH_PARENT.
                layoutParams.width =
                    if (viewState.inSearchMode) MATCH_PARENT
                    else 0
            }

            // Posted so it runs after the current layout pass. If the view is already gone,
            // nothing is posted.
            view?.post(
                WindowInsetsRunnable(this@MainScreenFragment, viewState.isTooltipShown)
            )

            // The full item list from the state is handed to the adapter on every emission.
            adapter.submitList(viewState.items)

            fabTooltipLayout.root.isVisible = viewState.showFabButton

            with(bottomBar) {
                root.isVisible = viewState.isSelectionActive
                // The whole bottom bar is first enabled or disabled as one. The two lines after
                // this override the move and share buttons, so that order must stay.
                UiUtils.setEnabledRecursively(root, viewState.hasSelectedItems)
                moveToButton.isVisible = viewState.showMoveButton
                moveToButton.isEnabled = viewState.canMove
                shareButton.isEnabled = viewState.canShare
            }

            with(appbarContent) {
                // The app bar is enabled or disabled as one. Visibility of each button is then set
                // on its own.
                UiUtils.setEnabledRecursively(root, viewState.appBarEnabled)
                addFolderButton.isVisible = viewState.showAddButton
                viewModeButton.isVisible = viewState.showViewToggle
                sortButton.isVisible = viewState.showSortButton
                selectionModeButton.isVisible = viewState.showSelectionModeButton
            }

            noResultsView.isVisible = viewState.isEmptySearchResult

            with(fabTooltipLayout) {
                fabFrame.fab.isEnabled = viewState.isEnabled

                // The tooltip is hidden only when the value is exactly false.
                tooltipView.isGone = viewState.fabTooltipVisible == false
            }
        }

    private fun onAction(viewAction: MainScreenViewModel.ViewAction) {
        when (viewAction) {
            MainScreenViewModel.ViewAction.CloseSearch -> {
                binding.appbarContent.searchView.apply {
                    // Clears the text without submitting a query, then collapses the view.
                    setQuery("", false)
                    isIconified = true
                }
            }

            is MainScreenViewModel.ViewAction.DrawImagesForShare ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Draws each batch in turn and appends its temp images to the action's list,
                    // then shares the list once. For example, two batches of 3 drawn images each
                    // add 6 URIs. toFile only accepts file-scheme URIs. The coroutine is cancelled
                    // if the view is destroyed first.
                    viewAction.batchContentList.forEach { batchContent ->
                        val pairs = drawBatchContent(requireContext(), batchContent)
                        val data = pairs.map { Pair(it.first.toFile().name, it.second) }
                        viewAction.urisForShare.addAll(viewModel.createTempImages(data))
                    }

                    requireContext().sharePhotos(viewAction.urisForShare)
                }

            MainScreenViewModel.ViewAction.OpenCamera ->
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openTakePictureFragment))

            is MainScreenViewModel.ViewAction.ShowPermissionDialog ->
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openSettingsFragment))

            is MainScreenViewModel.ViewAction.ShowSurveyDialog ->
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openSurveyDialogFragment))

            is MainScreenViewModel.ViewAction.ShowNewFeatureDialog ->
                findNavController().navigateSafe(
                    ActionOnlyNavDirections(R.id.openNewFeatureMultiCountDialogFragment)
                )

            is MainScreenViewModel.ViewAction.ShowAppUpdate ->
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openAddFolderFragment))

            is MainScreenViewModel.ViewAction.ShowRenameFolderDialog ->
                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openRenameFolderFragment))

            // Animates the FAB frame instead of showing a dialog. The target is set on each run,
            // and a run already in progress is not restarted.
            MainScreenViewModel.ViewAction.ShowNoMediaDialog ->
                if (fabAnimator.isStarted.not()) {
                    fabAnimator.setTarget(binding.fabTooltipLayout.fabFrame.root)
                    fabAnimator.start()
                }

            is MainScreenViewModel.ViewAction.NavigateToBatch ->
                findNavController().navigateSafe(
                    NavigateToBatchAction(viewAction.batch.uri, 0)
                )

            is MainScreenViewModel.ViewAction.NavigateToImage ->
                findNavController().navigateSafe(
                    NavigateToImageAction(imageUri = viewAction.image.uri)
                )

            // Closes the whole activity, not just this destination.
            MainScreenViewModel.ViewAction.NavigateBack ->
                activity?.finish()

            is MainScreenViewModel.ViewAction.ShowDeleteDialog -> {
                // Registered before navigating, so the dialog's answer has a listener. Registering
                // again under the same key replaces the previous listener. Only RESULT_OK counts
                // as confirmation.
                setFragmentResultListener("DeleteItemsDialogFragment") { key, bundle ->
                    val isConfirm = bundle[key] == Activity.RESULT_OK
                    if (isConfirm) {
                        viewModel.onItemsDeletionConfirmed()
                    }
                }

                findNavController().navigateSafe(ActionOnlyNavDirections(R.id.openDeleteItemsFragment))
            }

            is MainScreenViewModel.ViewAction.ShowMoveDialog ->
                findNavController().navigateSafe(
                    ShowMoveDialogAction(
                        urisToMove = viewAction.urisToMove.toTypedArray()
                    )
                )

            is MainScreenViewModel.ViewAction.ShowShareDialog -> {
                // Acts only when the result names Source.MAIN, and ignores any other value or a
                // missing one.
                setFragmentResultListener("CountWithUsBottomSheetDialogFragment") { key, bundle ->
                    val source = bundle[key] as? Source
                    if (source == Source.MAIN) {
                        // The sheet is still the current destination when its result arrives.
                        findNavController().popBackStack(R.id.mainScreenFragment, false)
                        // Runs after the sheet has been popped, leaving main screen as the current
                        // destination.
                        viewModel.onCountWithUsDialogPositiveResult()
                    }
                }

                findNavController().navigateSafe(
                    CountWithUsAction(source = Source.MAIN)
                )
            }

            is MainScreenViewModel.ViewAction.ShowSortModeDialog -> {
                // A missing value, or one that is not a SortMode, is ignored.
                setFragmentResultListener("SortModeDialogFragment") { key, bundle ->
                    val sourceSortMode = bundle[key] as? SortMode
                    if (sourceSortMode != null) {
                        viewModel.onSortModeSelected(sourceSortMode)
                    }
                }

                // The current mode is passed on so the dialog opens with it checked.
                findNavController().navigateSafe(
                    SortModeAction(checkedMode = viewAction.sortMode)
                )
            }

            else -> Unit
        }
    }
}
