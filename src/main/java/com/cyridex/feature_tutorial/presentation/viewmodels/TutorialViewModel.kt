/*
 * Runs a paged tutorial in one of two flavors, CE or YOLO. onScreenEntered marks that flavor as
 * shown and stores it in state. onItemSelected logs the page shown and records its index, and
 * onButtonCLicked emits NextStepAction or FinishAction depending on whether that index is the last
 * for the flavor. The derived fields are recomputed on each state copy. Until onScreenEntered
 * runs, tutorialType is null, so nothing is logged, isLastScreen stays false and the button only
 * ever sends NextStepAction.
 */
package com.cyridex.feature_tutorial.presentation.viewmodels

import analytics.AnalyticsAdapter
import app.analytics.event.logEvent
import androidx.annotation.StringRes
import com.cyridex.feature_tutorial.presentation.model.TutorialType
import com.cyridex.lib_base.BaseViewModel
import com.countthis.count.things.counting.template.counter.R
import java.util.Locale
import tutorial.TutorialItem
import mvi.ViewAction
import mvi.ViewState
import app.tutorial.usecase.SetCeTutorialShownUseCase
import app.tutorial.usecase.SetYoloTutorialShownUseCase

class TutorialViewModel constructor(
    private val setCeTutorialShownUseCase: SetCeTutorialShownUseCase,
    private val setYoloTutorialShownUseCase: SetYoloTutorialShownUseCase,
    private val analyticsAdapter: AnalyticsAdapter,
) : BaseViewModel<TutorialViewModel.TutorialViewState, TutorialViewModel.TutorialViewAction>() {

    data class TutorialViewState(
        val tutorialType: TutorialType? = null,
        val currentItemIndex: Int = 0,
    ) : ViewState {

        /**
         * Three CE pages, so lastIndex is 2 and only index 2 counts as last.
         */
        val screens: List<TutorialItem> = listOf(
            TutorialItem(R.drawable.img_tutorial_1step, R.string.tutorial_screen_1),
            TutorialItem(R.drawable.img_tutorial_2step, R.string.tutorial_screen_2),
            TutorialItem(R.drawable.img_tutorial_3step, R.string.tutorial_screen_3),
        )

        /**
         * A single YOLO page gives lastIndex 0, so the first page is already the last and shows
         * the "got it" text.
         */
        val yoloScreens: List<TutorialItem> = listOf(
            TutorialItem(R.drawable.img_tutorial_1step, R.string.tutorial_screen_1),
        )

        /**
         * Evaluated in the constructor, so every copy() recomputes it. For example, CE at index 1
         * gives false, CE at index 2 gives true, and YOLO at index 0 gives true.
         */
        val isLastScreen: Boolean = when (tutorialType) {
            TutorialType.CE -> currentItemIndex == screens.lastIndex
            TutorialType.YOLO -> currentItemIndex == yoloScreens.lastIndex
            null -> false
        }

        @StringRes
        val buttonTextResId: Int = if (isLastScreen) R.string.common_got_it else R.string.common_next
    }

    sealed class TutorialViewAction : ViewAction {
        object FinishAction : TutorialViewAction()
        object NextStepAction : TutorialViewAction()
    }

    override fun createInitialState(): TutorialViewState = TutorialViewState()

    fun onItemSelected(position: Int) {
        when (viewState.value.tutorialType) {
            TutorialType.CE -> {
                // Page numbers in the event are 1-based, so position 0 logs screen 1. Locale.US
                // keeps the digits ASCII whatever the device locale.
                logEvent("ce_tutorial_screen_%d_show".format(Locale.US, position + 1), analyticsAdapter.analyticsManager)
            }

            TutorialType.YOLO -> {
                logEvent("yolo_tutorial_show", analyticsAdapter.analyticsManager)
            }

            else -> Unit
        }

        // The type is read before this update, so the event is logged against the flavor already
        // stored.
        updateState {
            it.copy(currentItemIndex = position)
        }
    }

    /**
     * Next on a page before the last, Got it on the last, which closes the tutorial.
     */
    fun onButtonCLicked() {
        val state = viewState.value
        // This is the 1-based page number used in the event names below.
        val screen = state.currentItemIndex + 1
        if (state.isLastScreen) {
            if (state.tutorialType == TutorialType.CE) {
                logEvent("ce_tutorial_screen_%d_done".format(Locale.US, screen), analyticsAdapter.analyticsManager)
            } else {
                logEvent("yolo_tutorial_done", analyticsAdapter.analyticsManager)
            }
            sendAction(TutorialViewAction.FinishAction)
        } else {
            // YOLO has no non-last page, so only CE logs a next event.
            if (state.tutorialType == TutorialType.CE) {
                logEvent("ce_tutorial_screen_%d_next".format(Locale.US, screen), analyticsAdapter.analyticsManager)
            }
            sendAction(TutorialViewAction.NextStepAction)
        }
    }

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
