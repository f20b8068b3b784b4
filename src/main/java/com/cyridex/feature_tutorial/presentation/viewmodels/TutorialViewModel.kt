package com.cyridex.feature_tutorial.presentation.viewmodels

import analytics.AnalyticsAdapter
import androidx.activity.logEvent
import androidx.annotation.StringRes
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_base.BaseViewModel
import com.countthis.count.things.counting.template.counter.R
import java.util.Locale
import model.ScreenItem
import mvi.ViewAction
import mvi.ViewState
import usecase.SetCeTutorialShownUseCase
import usecase.SetYoloTutorialShownUseCase

class TutorialViewModel constructor(
    private val setCeTutorialShownUseCase: SetCeTutorialShownUseCase,
    private val setYoloTutorialShownUseCase: SetYoloTutorialShownUseCase,
    private val analyticsAdapter: AnalyticsAdapter,
) : BaseViewModel<TutorialViewModel.TutorialViewState, TutorialViewModel.TutorialViewAction>() {

    /**
     * currentItemIndex is the selected page position; tutorialType stays null until
     * onScreenEntered sets it.
     */
    data class TutorialViewState(
        val tutorialType: TutorialType? = null,
        val currentItemIndex: Int = 0,
    ) : ViewState {

        val screens: List<ScreenItem> = listOf(
            ScreenItem(R.drawable.img_tutorial_1step, R.string.tutorial_screen_1),
            ScreenItem(R.drawable.img_tutorial_2step, R.string.tutorial_screen_2),
            ScreenItem(R.drawable.img_tutorial_3step, R.string.tutorial_screen_3),
        )

        val yoloScreens: List<ScreenItem> = listOf(
            ScreenItem(R.drawable.img_tutorial_1step, R.string.tutorial_screen_1),
        )

        /**
         * Derived from the fields at construction, so every copy() recomputes it. With CE and
         * index 2 this is true; with YOLO only index 0 is last; before a type is set it is always
         * false.
         */
        val isLastScreen: Boolean = when (tutorialType) {
            TutorialType.CE -> currentItemIndex == screens.lastIndex
            TutorialType.YOLO -> currentItemIndex == yoloScreens.lastIndex
            null -> false
        }

        /**
         * Switches the button label to the "got it" string on the last page, otherwise "next".
         */
        @StringRes
        val buttonTextResId: Int = if (isLastScreen) R.string.common_got_it else R.string.common_next
    }

    sealed class TutorialViewAction : ViewAction {
        object FinishAction : TutorialViewAction()
        object NextStepAction : TutorialViewAction()
    }

    override fun createInitialState(): TutorialViewState = TutorialViewState()

    fun onItemSelected(position: Int) {
        // Reads the type before updating the index, so a page selected before onScreenEntered logs
        // nothing.
        when (viewStateFlow.value.tutorialType) {
            TutorialType.CE -> {
                // Position is zero-based, so position 0 logs "ce_tutorial_screen_1_show".
                // Locale.US keeps the digits ASCII whatever the device locale.
                logEvent("ce_tutorial_screen_%d_show".format(Locale.US, position + 1), analyticsAdapter.tracker)
            }

            TutorialType.YOLO -> {
                logEvent("yolo_tutorial_show", analyticsAdapter.tracker)
            }

            else -> Unit
        }

        updateState {
            it.copy(currentItemIndex = position)
        }
    }

    /**
     * Marks the tutorial as shown on entry, before the user reaches the last page.
     */
    fun onScreenEntered(tutorialType: TutorialType) {
        when (tutorialType) {
            TutorialType.CE -> setCeTutorialShownUseCase()
            TutorialType.YOLO -> setYoloTutorialShownUseCase()
            else -> Unit
        }

        updateState {
            it.copy(tutorialType = tutorialType)
        }
    }
}
