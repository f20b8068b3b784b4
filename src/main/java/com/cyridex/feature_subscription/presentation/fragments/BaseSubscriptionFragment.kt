/*
 * Provides the shared flow for subscription screens, where each subclass supplies a view model and
 * implements setupViews, renderState and handleAction, and this base class connects them. When the
 * view is created it calls setupViews first. It then collects the view model's state and action
 * flows while the view is at least STARTED, and logs a "subscription_show" event with the screen
 * id and placement read from the arguments. Back presses and exits both branch on the placement's
 * ordinal, which chooses between jumping to the main graph and returning a fragment result to the
 * previous screen.
 */
package com.cyridex.feature_subscription.presentation.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cyridex.feature_subscription.domain.models.Placement
import com.cyridex.feature_subscription.presentation.viewmodels.BaseSubscriptionViewModel
import com.cyridex.lib_base.BaseFragment
import com.countthis.count.things.counting.template.counter.R
import mvi.ViewAction
import mvi.ViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseSubscriptionFragment<VS : ViewState, A : ViewAction>(layout: Int) :
    BaseFragment(layout) {

    /**
     * Both values are read from the arguments on first use, so the arguments and both keys must be
     * present before they are accessed, or the lookup or cast throws at that point.
     */
    private val placement by lazy { requireArguments().get("KEY_ARG_PLACEMENT") as Placement }
    private val screenId by lazy { requireArguments().get("KEY_ARG_SCREEN_ID") as String }

    /**
     * This callback is always enabled, so it takes every back press away from the default handling
     * while the fragment is active. Only placement ordinal 1 reacts, by asking the view model to
     * close, and for any other placement back does nothing.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                getViewModel().apply {
                    if (this@BaseSubscriptionFragment.placement.ordinal == 1) {
                        onCloseClicked()
                    }
                }
            }
        }

    abstract fun getViewModel(): BaseSubscriptionViewModel<VS, A>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // only uses it while the fragment is started and removes it when the fragment is
        // destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this,
                backPressedCallback,
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupViews()

        // Both flows pause below STARTED and are cancelled with the view lifecycle. setupViews
        // runs before them, so the listeners are already wired when the first state or action
        // arrives.
        getViewModel()
            .viewState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::renderState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        getViewModel()
            .actionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(::handleAction)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This event is logged each time a view is created, not once per fragment instance.
        getViewModel().analytics.track(
            screenId,
            placement,
            "subscription_show",
            null,
        )
    }

    abstract fun setupViews()

    abstract fun renderState(state: VS)

    abstract fun handleAction(action: A)

    /**
     * Ordinals outside 0 to 3 fall through the when, and the screen then stays where it is.
     */
    fun navigateBack(success: Boolean) {
        when (placement.ordinal) {
            0 -> {
                val navController = findNavController()
                // This pops everything up to and including the app main graph, so the main screen
                // graph becomes the new root and back cannot return to this screen.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        R.id.app_main_navigation_graph,
                        true,
                    )
                    .build()
                try {
                    navController.navigate(
                        R.id.feature_main_screen_navigation_graph,
                        null,
                        navOptions,
                    )
                } catch (e: IllegalArgumentException) {
                    // Destination not reachable from the current graph; stay on this screen
                }
            }

            // The result is set before navigateUp under the key "BaseSubscriptionFragment". For
            // example, success = false sends RESULT_CANCELED together with the placement, and the
            // previous screen gets it once it is started again.
            1, 2, 3 -> {
                setFragmentResult(
                    "BaseSubscriptionFragment",
                    bundleOf(
                        "BaseSubscriptionFragment" to
                            if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                        "KEY_ARG_PLACEMENT" to placement,
                    ),
                )
                findNavController().navigateUp()
            }
        }
    }
}
