/*
 * Shows one onboarding question as a grid of answer cells fed by the view model's state. Answer
 * taps go to the view model with this fragment's screen. Each emitted state redraws the grid,
 * enables continue and shows the chosen answer's description, all looked up by that screen key.
 * Subclasses only pick the screen, title and icon.
 */
package com.cyridex.feature_onboarding.presentation.fragments.question

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyridex.feature_onboarding.databinding.FeatureOnboardingFragmentQuestionBinding
import com.cyridex.feature_onboarding.presentation.fragments.BaseOnboardingFragment
import com.cyridex.feature_onboarding.presentation.viewmodels.OnboardingViewModel
import com.countthis.count.things.counting.template.counter.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import decoration.SpacingItemDecoration
import model.OnboardingAnswer as Answer
import answers.AnswerAdapter

abstract class BaseQuestionFragment : BaseOnboardingFragment(R.layout.feature_onboarding_fragment_question) {

    private val binding by viewBinding(FeatureOnboardingFragmentQuestionBinding::bind)

    @get:StringRes
    abstract val titleRes: Int

    @get:DrawableRes
    abstract val iconRes: Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the screen so the view model stores the choice under this question.
        val answersDispatcher: (Answer) -> Unit = { answer ->
            viewModel.selectAnswer(screen, answer)
        }
        val answerAdapter = AnswerAdapter(answersDispatcher)

        binding.apply {
            titleTextView.setText(titleRes)
            iconSmallImageView.setImageResource(iconRes)

            answersRecyclerView.apply {
                // Three is only a start value; each state resets the span count to the number of
                // answers, giving one row with a column per answer.
                layoutManager = GridLayoutManager(requireContext(), 3)
                addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.dimen_margin_8)))
                itemAnimator = null
                adapter = answerAdapter
            }

            continueButton.setOnClickListener {
                viewModel.onScreenCompleted(screen)
            }
        }

        // Collects only while the view is STARTED or above, inside the view's lifecycle scope.
        viewModel.viewState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { state: OnboardingViewModel.OnboardingViewState ->
                (binding.answersRecyclerView.layoutManager as GridLayoutManager).spanCount =
                    state.answers[screen]?.size ?: 0
                answerAdapter.submitList(state.answers[screen])

                // Continue stays disabled until this screen has a selected answer.
                binding.continueButton.isEnabled = state.selectedAnswers[screen] != null

                // With no selection or no description id, the previous text stays as it was.
                state.selectedAnswers[screen]?.descriptionRes?.let {
                    binding.answerDescriptionTextView.setText(it)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
