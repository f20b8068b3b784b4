/*
 * Shows the simple subscription screen. It binds the layout and gets its view model from Koin,
 * passing the fragment arguments as saved state. It forwards button and switch input to that view
 * model and draws each state the view model emits. Close actions go to the base navigateBack,
 * which picks how to leave based on the placement.
 */
package com.cyridex.feature_subscription.presentation.fragments

import android.text.method.LinkMovementMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_subscription.databinding.FeatureSubscriptionFragmentSimpleSubscriptionBinding
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel
import com.countthis.count.things.counting.template.counter.R
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class SimpleSubscriptionFragment :
    BaseSubscriptionFragment<SimpleSubscriptionViewModel.SubscriptionViewState, SimpleSubscriptionViewModel.ViewAction>(
        layout = R.layout.feature_subscription_fragment_simple_subscription,
    ) {
    private val bindingDelegate by viewBinding(FeatureSubscriptionFragmentSimpleSubscriptionBinding::bind)
    /**
     * The getter is renamed so it does not clash on the JVM with the getViewModel override below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by stateViewModel<SimpleSubscriptionViewModel>(
        state = { requireArguments() },
    )

    override fun getViewModel(): SimpleSubscriptionViewModel = viewModel

    override fun setupViews() {
        with(bindingDelegate) {
            // The link movement method makes links embedded in the terms and privacy texts respond
            // to taps.
            termsOfUseTextView.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()

            gotItButton.setOnClickListener {
                getViewModel().onSubscribeButtonClicked(requireActivity())
            }

            skipButton.setOnClickListener {
                getViewModel().onCloseClicked()
            }

            trialSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onTrialToggled(isChecked)
            }
        }
    }

    override fun renderState(state: SimpleSubscriptionViewModel.SubscriptionViewState) {
        with(bindingDelegate) {
            trialSwitch.setText(state.trialLabelRes)
            // A non-null discountPercent, for example 50, is formatted into the after-trial
            // string, and a null value falls back to the plain "just" string.
            prefixPriceTextView.text =
                state.discountPercent
                    ?.let { getString(R.string.onboarding_subscription_after_trial, it) }
                    ?: getString(R.string.onboarding_subscription_just)

            // The text is only filled when the template resource is non-zero and productId is
            // non-null, and the product id is the value formatted into the template. A template of
            // 0 or a null id leaves the text empty.
            priceTextView.text =
                state.priceTemplateRes
                    .takeIf { it != 0 }
                    ?.let { state.productId?.let { id -> resources.getString(it, id) } }
                    .orEmpty()
        }
    }

    /**
     * Close forwards the action's success flag, which becomes RESULT_OK or RESULT_CANCELED for
     * placements that return a result.
     */
    override fun handleAction(action: SimpleSubscriptionViewModel.ViewAction) {
        when (action) {
            is SimpleSubscriptionViewModel.ViewAction.CloseAction -> navigateBack(success = action.success)
        }
    }
}
