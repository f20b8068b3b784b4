/*
 * Provides a base for onboarding step fragments, all sharing one activity-scoped
 * OnboardingViewModel so every step sees the same action stream. Each fragment turns the model's
 * actions into navigation: the next step, the subscription screen with its code and INITIAL
 * placement, or the main graph with onboarding removed from the back stack. It disables the back
 * button for as long as the fragment lives. Subclasses supply screen, which is reported on every
 * view creation.
 */
package com.cyridex.feature_onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.cyridex.feature_onboarding.presentation.Screen
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel.OnboardingViewAction.Finish
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel.OnboardingViewAction.NavigateToFragment
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel.OnboardingViewAction.NavigateToSubscription
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseOnboardingFragment(
    @LayoutRes contentLayoutId: Int,
) : BaseFragment(contentLayoutId) {

    val viewModel by sharedViewModel<OnboardingViewModel>()
    private val backPressedCallback = BackPressedCallback()

    abstract val screen: Screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner removes the callback when the fragment is destroyed, so
        // back presses work again afterwards.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Collects only while the view is at least STARTED and stops with the view scope, so
        // actions are not handled by a hidden or destroyed view.
        viewModel.actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                when (it) {
                    is NavigateToFragment -> try {
                        // navigate throws IllegalArgumentException when the id is not reachable
                        // from the current destination. The exception is printed instead of
                        // crashing, for example when an action arrives after navigation has
                        // already left.
                        findNavController().navigate(it.fragmentId, null, null)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }

                    is NavigateToSubscription -> try {
                        // The bundle keys must match the ones the subscription screen reads, or it
                        // gets no screen code or placement.
                        findNavController().navigate(
                            it.subscriptionScreen.navGraphId, bundleOf(
                                "KEY_ARG_SCREEN_ID" to it.subscriptionScreen.code,
                                "KEY_ARG_PLACEMENT" to Placement.INITIAL
                            ), null
                        )
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }

                    is Finish -> {
                        try {
                            findNavController().navigate(
                                R.id.feature_main_screen_navigation_graph,
                                null,
                                navOptions {
                                    // Popping up to and including the app main graph clears
                                    // onboarding from the back stack, so back from the main screen
                                    // cannot return here.
                                    popUpTo(R.id.app_main_navigation_graph) {
                                        inclusive = true
                                    }
                                }
                            )
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs on each view creation, so a recreated view reports the same screen again.
        viewModel.trackScreenShow(screen)
    }

    // Swallows back presses so onboarding cannot be left with the back button
    private class BackPressedCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() = Unit
    }
}
