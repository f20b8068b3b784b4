/*
 * Shows the special-offer paywall and turns the view model's state into styled text. The view
 * model comes from Koin, seeded with the fragment arguments as its saved state. Button clicks go
 * to the view model, which buys or closes. Its CloseAction comes back through handleAction and
 * ends in navigateBack with the success flag. Each state field is nullable and is drawn only when
 * set, so a null field leaves that view's current text unchanged.
 */
package com.cyridex.feature_subscription.presentation.fragments

import android.animation.AnimatorInflater
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_subscription.databinding.FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding
import com.cyridex.feature_subscription.presentation.viewmodels.SpecialOfferSubscriptionViewModel
import com.countthis.count.things.counting.template.counter.R
import app.text.GradientTextStyle
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import mvi.ViewAction
import mvi.ViewState
import ui.priceTextSize

class SpecialOfferSubscriptionFragment :
    BaseSubscriptionFragment<SpecialOfferSubscriptionViewModel.SpecialOfferSubscriptionViewState, SpecialOfferSubscriptionViewModel.Action>(R.layout.feature_subscription_fragment_special_offer_subscription) {

    /**
     * Gives the property's JVM getter a name other than getViewModel, which the override below
     * already uses, so the two do not clash.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: SpecialOfferSubscriptionViewModel by stateViewModel(state = { requireArguments() })

    override fun getViewModel(): SpecialOfferSubscriptionViewModel = viewModel

    /**
     * Bound from the fragment's view through the delegate, so it is only usable while that view
     * exists.
     */
    val binding: FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding by viewBinding(
        FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding::bind,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The animator is loaded fresh each time the view is created, so a recreated view gets its
        // own running animation.
        val button = binding.gotItButton
        val animator =
            AnimatorInflater.loadAnimator(
                requireContext(),
                R.animator.subscribe_button_animator,
            )
        // The target must be set before start, or the loaded animator has nothing to animate.
        animator.setTarget(button)
        animator.start()
    }

    override fun setupViews() {
        with(binding) {
            // Without a movement method, link spans in these texts would show but not respond to
            // taps.
            termsOfUseTextView.movementMethod = LinkMovementMethod.getInstance()
            privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.gotItButton.setOnClickListener {
            // The activity is passed because the purchase use case needs it to launch the billing
            // flow.
            viewModel.onSubscribeButtonClicked(requireActivity())
        }

        binding.skipButton.setOnClickListener {
            // Records a close event and closes with success set to false.
            viewModel.onCloseClicked()
        }
    }

    override fun handleAction(action: SpecialOfferSubscriptionViewModel.Action) {
        // CloseAction carries the flag from closeScreen, so navigateBack learns whether a purchase
        // went through.
        when (val specialOfferAction = action as SpecialOfferSubscriptionViewModel.Action) {
            is SpecialOfferSubscriptionViewModel.Action.CloseAction ->
                navigateBack(specialOfferAction.success)
        }
    }

    override fun renderState(state: SpecialOfferSubscriptionViewModel.SpecialOfferSubscriptionViewState) {
        val specialOfferState = state as SpecialOfferSubscriptionViewModel.SpecialOfferSubscriptionViewState

        // For example, a savePercent of 50 is formatted into the special_offer_save string.
        specialOfferState.savePercent?.let { savePercent ->
            val savePercentText =
                getString(
                    R.string.special_offer_save,
                    savePercent,
                )

            val coloredText =
                SpannableString(savePercentText).apply {
                    // The gradient covers the whole string, from 0 to its length, between the two
                    // colours.
                    setSpan(
                        GradientTextStyle(
                            savePercentText.toString(),
                            ContextCompat.getColor(requireContext(), R.color.colorRiptide),
                            ContextCompat.getColor(requireContext(), R.color.colorEmerald),
                        ),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }

            binding.saveTextView.setText(coloredText)
        }

        specialOfferState.oldAndNewPrice?.let { oldAndNewPriceText ->
            val spannedText = resources.getText(R.string.special_offer_price1)
            val spans =
                (spannedText as Spanned).getSpans(
                    0,
                    spannedText.length,
                    Annotation::class.java,
                )

            val formattedText = SpannableStringBuilder(spannedText)

            // Only annotations with key "price" and value "old" or "new" are acted on; any others
            // pass through unchanged.
            for (span in spans) {
                val key = span.key
                if (key == "price") {
                    when (span.value) {
                        "old" -> {
                            // Start and end are read again from the span after the replace, so the
                            // styling below covers the inserted old price and not the
                            // placeholder's former range.
                            formattedText.replace(
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                oldAndNewPriceText.first,
                            )
                            // The old price is dimmed, sized and struck through.
                            formattedText.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(requireContext(), R.color.colorWhite40),
                                ),
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            formattedText.setSpan(
                                AbsoluteSizeSpan(priceTextSize()),
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            formattedText.setSpan(
                                StrikethroughSpan(),
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }

                        "new" -> {
                            // The new price gets only the size span and keeps the text's default
                            // colour.
                            formattedText.replace(
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                oldAndNewPriceText.second,
                            )
                            formattedText.setSpan(
                                AbsoluteSizeSpan(priceTextSize()),
                                formattedText.getSpanStart(span),
                                formattedText.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    }
                }
            }

            binding.priceTextView.text = formattedText
        }

        // The weekly price is put into its own format string as plain text, with no spans.
        specialOfferState.pricePerWeek?.let { pricePerWeekText ->
            binding.lessThenTextView.text = getString(R.string.special_offer_price2, pricePerWeekText)
        }
    }
}
