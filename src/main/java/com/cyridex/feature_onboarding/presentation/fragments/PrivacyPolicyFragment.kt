/*
 * Shows the privacy policy onboarding step. It makes the links in its description tappable and
 * tells the shared view model when the user continues. The model then chooses what comes next
 * through the base class's action handling.
 */
package com.cyridex.feature_onboarding.presentation.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_onboarding.databinding.FeatureOnboardingFragmentPrivacyPolicyBinding
import com.cyridex.feature_onboarding.presentation.Screen
import com.countthis.count.things.counting.template.counter.R

class PrivacyPolicyFragment : BaseOnboardingFragment(R.layout.feature_onboarding_fragment_privacy_policy) {

    private val binding by viewBinding(FeatureOnboardingFragmentPrivacyPolicyBinding::bind)

    override val screen = Screen.PRIVACY

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without LinkMovementMethod, links in the description text render but do not respond to
        // taps.
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.continueButton.setOnClickListener { viewModel.onScreenCompleted(screen) }
    }
}
