/*
 * Shows the splash animation, reports its end to SplashViewModel, and turns the view model's
 * navigation actions into NavController calls. Collection runs only while the view is at least
 * STARTED.
 */
package com.cyridex.feature_splash_screen.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_splash_screen.databinding.FragmentSplashBinding
import com.cyridex.feature_splash_screen.presentation.vewmodels.SplashViewModel
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_ui_core.utils.addAnimationListener
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    /**
     * The delegate binds FragmentSplashBinding to the view inflated from R.layout.fragment_splash,
     * so it is valid only while that view exists.
     */
    private val binding by viewBinding(FragmentSplashBinding::bind)
    private val viewModel : SplashViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener only forwards to the view model, which decides the next screen and emits it
        // on actionFlow.
        binding.lottieView.addAnimationListener {
            viewModel.onSplashAnimationEnded()
        }

        // flowWithLifecycle pauses collection below STARTED and resumes it on return, so
        // navigation is not attempted while stopped. launchIn on the view lifecycle scope cancels
        // collection when the view is destroyed.
        viewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            when (it) {
                is SplashViewModel.NavigationAction.NavigateToMainScreen -> {
                        val navController = findNavController()
                        val args = Bundle()
                        // navigate throws IllegalArgumentException when the action is not
                        // reachable from the current destination, for example after navigation has
                        // already happened. The exception is printed instead of crashing.
                        try {
                            navController.navigate(R.id.openMainScreenFeature, args, null)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                }

                is SplashViewModel.NavigationAction.NavigateToOnboardingAction -> {
                        val navController = findNavController()
                        try {
                            // navId comes from the emitted action and is passed with no arguments
                            // or navigation options.
                            navController.navigate(it.navId, null, null)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
