/*
 * Runs onboarding as a pager of video items driven by OnboardingVideoViewModel, with one ExoPlayer
 * playing the clips in step with the pager. The view model's viewState fills the adapter, loads
 * the player's playlist once, and sets the button text and visibility, while its actionFlow either
 * moves pager and player forward together or navigates away. The player is created in
 * onViewCreated and released in onDestroyView, and back presses are swallowed while the fragment
 * is registered.
 */
package com.cyridex.feature_onboarding_video.presentation.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_onboarding_video.databinding.FeatureOnboardingVideoFragmentBinding
import com.cyridex.feature_onboarding_video.presentation.viewmodels.OnboardingVideoViewModel
import com.cyridex.feature_onboarding_video.presentation.viewmodels.OnboardingVideoViewModel.NavigationEvent
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_ui_core.utils.addOnTabSelectedListener
import com.cyridex.lib_ui_core.utils.updateStatusBarColor
import com.countthis.count.things.counting.template.counter.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayoutMediator
import app.onboarding.video.VideoListAdapter
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingVideoFragment : BaseFragment(R.layout.feature_onboarding_video_fragment) {

    private val binding by viewBinding(FeatureOnboardingVideoFragmentBinding::bind)

    private val viewModel by viewModel<OnboardingVideoViewModel>()
    /**
     * Lives on the fragment rather than the view, so onDestroyView clears the pager's reference to
     * it to avoid holding the old view.
     */
    private val adapter by inject<VideoListAdapter>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Registered in onCreate with this fragment as owner, so the dispatcher adds and removes it
     * with the fragment's lifecycle.
     */
    private val backPressCallback = BackPressCallback()

    /**
     * Null until onViewCreated attaches a mediator; detached again in onDestroyView.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallback,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            // Release must come before setPlayer(null), because the player view holds the only
            // reference to the player.
            playerView.player?.release()
            playerView.setPlayer(null)
            videoViewPager.adapter = null
            tabLayoutMediator?.detach()
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let { updateStatusBarColor(it, isLight = true) }

        // If the decor view has no insets yet, this returns early and only the status bar change
        // applies. Otherwise the bottom margin is the 12 dimen in pixels plus the bottom system
        // bar inset, e.g. 36 + 48 = 84 px.
        val rootInsets = activity?.window?.decorView?.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        } ?: return

        // 1. Найдите нужный вью
        val targetView = binding.disclaimerTextView

        // 2. Получите текущие LayoutParams
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams

        // 3. Обновите bottomMargin
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.dimen_margin_12) + rootInsets.bottom

        // 4. Примените изменённые параметры к вью
        targetView.layoutParams = params
    }

    override fun onPause() {
        // The status bar is switched back before super.onPause, undoing the light setting made in
        // onResume.
        activity?.window?.let { updateStatusBarColor(it, isLight = false) }
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ): Unit = with(binding) {
        videoViewPager.apply {
            // Swiping is off, so the pager only moves through NavigateToNextItem, which also
            // advances the player and keeps the page and media item indexes equal.
            isUserInputEnabled = false
            adapter = this@OnboardingVideoFragment.adapter
        }

        // The empty configure block leaves the tabs unlabelled; the mediator still creates one tab
        // per adapter item, so they work as a page indicator.
        TabLayoutMediator(tabLayout, videoViewPager) { _, _ -> }
            .apply { attach() }
            .also { tabLayoutMediator = it }

        disclaimerTextView.movementMethod = LinkMovementMethod.getInstance()

        tabLayout.addOnTabSelectedListener {
            // A null tab is reported as position 0.
            viewModel.onItemSelected(it?.position ?: 0)
        }

        nextButton.setOnClickListener {
            viewModel.onNextButtonClicked()
        }

        val player = ExoPlayer.Builder(requireContext()).build()

        playerView.setPlayer(player)
        // Keeps the last frame on screen across player resets.
        playerView.setKeepContentOnPlayerReset(true)
        // Loops the current clip; items only change through the explicit seekToNext below.
        player.repeatMode = Player.REPEAT_MODE_ONE

        viewModel.viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->
                adapter.submitList(viewState.items)

                val currentPlayer = playerView.getPlayer()
                // The playlist is built only while the player is empty, so later emissions update
                // the adapter but never the player's media items.
                if (currentPlayer != null && currentPlayer.mediaItemCount == 0) {
                    currentPlayer.setMediaItems(
                        viewState.items.map { MediaItem.fromUri(it.videoUri) },
                    )
                    currentPlayer.prepare()
                    currentPlayer.play()
                }

                nextButton.setText(viewState.buttonTextRes)
                // isInvisible keeps the layout space, so the disclaimer shows only on the first
                // item and the tab indicator only after it, without shifting other views.
                disclaimerTextView.isInvisible = viewState.isNotFirstItem
                tabLayout.isInvisible = viewState.isFirstItem
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is NavigationEvent.NavigateToNextItem -> {
                        // Player and pager advance together, e.g. from item 0 the player seeks to
                        // media item 1 and the pager scrolls to page 1.
                        playerView.player?.seekToNext()

                        val currentItem = videoViewPager.currentItem

                        videoViewPager.setCurrentItem(currentItem + 1, true)
                    }

                    is NavigationEvent.NavigateToSubscriptionScreen ->
                        try {
                            // If the destination cannot be found, navigate throws
                            // IllegalArgumentException, which is caught so the user simply stays
                            // on this screen.
                            findNavController().navigate(
                                resId = event.subscriptionScreen.navGraphId,
                                args = bundleOf(
                                    "KEY_ARG_SCREEN_ID" to event.subscriptionScreen.code,
                                    "KEY_ARG_PLACEMENT" to Placement.INITIAL,
                                ),
                                navOptions = null,
                            )
                        } catch (e: IllegalArgumentException) {
                            // destination unavailable from the current graph; ignored
                        }

                    is NavigationEvent.NavigateToMainScreen ->
                        try {
                            // Popping up to and including the app main graph clears the back
                            // stack, so leaving the main screen does not return to onboarding.
                            findNavController().navigate(
                                resId = R.id.feature_main_screen_navigation_graph,
                                args = null,
                                navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        destinationId = R.id.app_main_navigation_graph,
                                        inclusive = true,
                                    )
                                    .build(),
                            )
                        } catch (e: IllegalArgumentException) {
                            // destination unavailable from the current graph; ignored
                        }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Enabled from construction and never disabled here, and its handler is empty, so each back
     * press is consumed with no effect.
     */
    class BackPressCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            //do nothing
        }
    }
}
