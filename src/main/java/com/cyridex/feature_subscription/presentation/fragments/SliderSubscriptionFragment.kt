/*
 * Shows a subscription paywall with a feedback carousel, a promo image pager, a trial switch and
 * two plan buttons, and passes the user's choices to SliderSubscriptionViewModel. The base class
 * drives the flow: setupViews wires the listeners, renderState redraws every control from each
 * view state, and handleAction turns a close action into navigateBack. Both pagers use adapters
 * injected through Koin, are filled from state lists, and lose their adapters in onDestroyView.
 * updateStatusBarColor is called with true in onResume and with false in onPause.
 */
package com.cyridex.feature_subscription.presentation.fragments

import app.subscription.ui.PromoImageAdapter
import app.subscription.ui.SubscriptionAdapter
import android.animation.AnimatorInflater
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_subscription.databinding.FeatureSubscriptionFragmentSliderSubscriptionBinding
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel.SliderSubscriptionViewState
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel.SubscriptionAction
import com.cyridex.lib_ui_core.utils.updateStatusBarColor
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel.SliderSubscriptionViewState as ViewState
import com.cyridex.feature_subscription.presentation.viewmodels.SliderSubscriptionViewModel.SubscriptionAction as ViewAction
import com.countthis.count.things.counting.template.counter.R
import decoration.MarginItemDecoration
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import text.applySpans
import ui.priceTextSize

class SliderSubscriptionFragment :
    BaseSubscriptionFragment<SliderSubscriptionViewState, SubscriptionAction>(R.layout.feature_subscription_fragment_slider_subscription) {

    private val binding by viewBinding(FeatureSubscriptionFragmentSliderSubscriptionBinding::bind)

    /**
     * Renames the JVM getter, because the property's default getter getViewModel would clash with
     * the override below. The SavedStateHandle is seeded from the fragment arguments, so
     * requireArguments throws if none were set.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by stateViewModel<SliderSubscriptionViewModel>(state = { requireArguments() })

    override fun getViewModel(): SliderSubscriptionViewModel = viewModel
    private val pageAdapter by inject<SubscriptionAdapter>()
    private val indicatorAdapter by inject<PromoImageAdapter>()

    /**
     * The injected adapters live as long as the fragment, while the pagers go with the view.
     * Detaching them here lets a recreated view attach the same adapters again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.feedbackViewPager.adapter = null
        binding.promoImageViewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            updateStatusBarColor(it, true)
        }
    }

    override fun onPause() {
        activity?.window?.let {
            updateStatusBarColor(it, false)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One page is kept laid out on each side so neighbours exist for the transform. Swiping is
        // disabled, so users cannot move the pager by hand.
        with(binding.feedbackViewPager) {
            // Setup the ViewPager
            offscreenPageLimit = 1
            adapter = pageAdapter
            isUserInputEnabled = false

            // Setup Transformers
            val nextItem = resources.getDimensionPixelSize(R.dimen.dimen_margin_8)
            val currentItem = resources.getDimensionPixelSize(R.dimen.dimen_margin_16)
            // Each page is shifted against its offset by the sum of both margins. With 8 px and 16
            // px, the page at position 1 moves 24 px left and the page at -1 moves 24 px right, so
            // neighbours peek in at the edges.
            val pageTranslationX = nextItem + currentItem
            val transformer = ViewPager2.PageTransformer { page, position ->
                page.translationX = -pageTranslationX * position
            }

            setPageTransformer(transformer)

            // Setup Decorations
            val decoration = MarginItemDecoration(currentItem)
            // Uses the same margin that feeds the page transform.
            addItemDecoration(decoration)
        }

        with(binding.promoImageViewPager) {
            // Setup the ViewPager
            adapter = indicatorAdapter
            isUserInputEnabled = false
        }

        try {
            binding.feedbackViewPager.postDelayed(
                {
                    // The paywall may have closed within the delay: its binding is gone then.
                    if (isAdded && view != null) with(binding) {
                    }
                },
                3000
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }

        // The animator is loaded and started on the subscribe button every time the view is
        // created.
        val animator = AnimatorInflater.loadAnimator(
            requireContext(), R.animator.subscribe_button_animator
        )
        animator.setTarget(binding.gotItButton)
        animator.start()

        // The postponed enter transition starts once window insets are dispatched to the root. The
        // insets are returned unchanged so they still reach the children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            startPostponedEnterTransition()
            insets
        }
    }

    override fun setupViews() {
        with(binding) {
            // Makes the links in these texts clickable.
            termsOfUseTextView.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()

            // renderState writes isChecked back. CompoundButton calls this listener only when the
            // value actually changes, so re-rendering the same state does not notify the view
            // model again.
            trialSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onTrialToggled(isChecked)
            }
            // Keeps the two plan buttons mutually exclusive. Unchecking year checks week, and the
            // reverse. Clicks report the selection to the view model separately.
            yearSubscriptionButton.setOnCheckedChangeListener { _, isChecked ->
                weekSubscriptionButton.isChecked = !isChecked
            }

            yearSubscriptionButton.setOnClickListener {
                viewModel.onYearSubscriptionSelected()
            }

            weekSubscriptionButton.setOnClickListener {
                viewModel.onWeekSubscriptionSelected()
            }

            gotItButton.setOnClickListener {
                viewModel.onSubscribeButtonClicked(requireActivity())
            }
            skipButton.setOnClickListener {
                viewModel.onCloseClicked()
            }
        }
    }

    /**
     * CloseAction is the only case, and its success flag is passed to navigateBack.
     */
    override fun handleAction(action: ViewAction) =
        when (val subscriptionAction = action as SubscriptionAction) {
            is SubscriptionAction.CloseAction -> navigateBack(subscriptionAction.success)
        }

    override fun renderState(viewState: ViewState) {
        val state = viewState as SliderSubscriptionViewState
        with(binding) {
            // This returns from renderState itself, because with is inline. With no subscriptions
            // nothing is updated, not even the carousels.
            if (state.hasNoSubscriptions) return
            trialSwitch.apply {
                isChecked = state.trialSwitchChecked
                setText(
                    when {
                        state.trialSwitchChecked -> R.string.subscription_free_trial_enabled
                        else -> R.string.subscription_enable_free_trial
                    }
                )
            }
            yearSubscriptionButton.apply {
                isChecked = state.yearSubscriptionSelected

                // Only the text update is skipped. isChecked is already applied, and the button
                // keeps its previous text.
                if (state.yearPrice == null || state.yearMonthlyPrice == null) return@apply

                val baseString = getString(
                    R.string.subscription_yearly_price, state.yearPrice, state.yearMonthlyPrice
                )
                // Only the yearly price inside the formatted string is enlarged and bolded. The
                // monthly figure keeps its normal style.
                text = baseString.applySpans(
                    mapOf(
                        state.yearPrice to setOf(
                            AbsoluteSizeSpan(priceTextSize()), StyleSpan(Typeface.BOLD)
                        )
                    )
                )
            }
            weekSubscriptionButton.apply {
                isChecked = state.weekSubscriptionSelected

                // Both prices must be present, even though only one is shown, depending on the
                // trial switch.
                if (state.weekTrialPrice == null || state.weekPrice == null) return@apply

                val baseString = if (state.trialSwitchChecked) {
                    getString(R.string.subscription_week_trial, state.weekTrialPrice)
                        .applySpans(
                            mapOf(
                                state.weekTrialPrice to setOf(
                                    AbsoluteSizeSpan(priceTextSize()), StyleSpan(Typeface.BOLD)
                                )
                            )
                        )
                } else {
                    getString(R.string.subscription_week, state.weekPrice).applySpans(
                        mapOf(
                            state.weekPrice to setOf(
                                AbsoluteSizeSpan(priceTextSize()), StyleSpan(Typeface.BOLD)
                            )
                        )
                    )
                }

                text = baseString
            }

            // INVISIBLE keeps the view's layout space, so toggling the trial does not shift the
            // layout. This reads trialSwitchOff, a separate field from trialSwitchChecked.
            noPaymentsTextView.isInvisible = state.trialSwitchOff

            // Fill Carousel
            pageAdapter.submitList(state.feedbackItems)

            // Both carousels are refilled on every state that passes the early return.
            indicatorAdapter.submitList(state.promoImageItems)

            // The label follows the trial switch, as the switch text does above.
            gotItButton.text = getString(
                when {
                    state.trialSwitchChecked -> R.string.subscription_try_for_free
                    else -> R.string.subscription_subscribe
                }
            )
        }
    }
}
