package com.cyridex.feature_onboarding.presentation.fragments

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_onboarding.databinding.FeatureOnboardingFragmentWelcomeBinding
import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

/**
 * Onboarding screen with only a continue button; it reports itself as WELCOME and advances through
 * the view model on tap.
 */
class WelcomeFragment : BaseOnboardingFragment(R.layout.feature_onboarding_fragment_welcome) {

    private val binding by viewBinding(FeatureOnboardingFragmentWelcomeBinding::bind)

    override val screen: Screen = Screen.WELCOME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No state to check here, so the button is always enabled.
        binding.continueButton.setOnClickListener {
            viewModel.onScreenCompleted(screen)
        }
    }
}
