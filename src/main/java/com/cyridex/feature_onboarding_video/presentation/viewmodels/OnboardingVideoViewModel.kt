/*
 * Runs a video onboarding flow. It loads the items and a flag from a use case, keeps the current
 * index in an immutable state, and sends navigation events when the user moves on. When the flag
 * asks for it, it follows a subscription flow, so the last step goes either to the main screen or
 * to a subscription screen that another use case supplies. Analytics events are logged at the
 * start, when each item is shown and finished, and on completion.
 */
package com.cyridex.feature_onboarding_video.presentation.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.cyridex.feature_onboarding_video.domain.models.VideoItem
import com.cyridex.feature_subscription.domain.models.SubscriptionScreen
import com.cyridex.lib_base.BaseViewModel
import com.countthis.count.things.counting.template.counter.R
import app.analytics.settings.TrackingSettings
import app.analytics.event.logEvent
import kotlinx.coroutines.launch
import mvi.ViewAction
import mvi.ViewState
import com.cyridex.feature_onboarding_video.domain.usecases.GetVideoItemsUseCase
import subscription.CheckHasSubscriptionUseCase
import subscription.GetInitialSubscriptionScreenUseCase
import analytics.AnalyticsAdapter

class OnboardingVideoViewModel(
    private val getVideoItemsUseCase: GetVideoItemsUseCase,
    private val checkHasSubscriptionUseCase: CheckHasSubscriptionUseCase,
    private val getInitialSubscriptionScreenUseCase: GetInitialSubscriptionScreenUseCase,
    private val analyticsAdapter: AnalyticsAdapter
) : BaseViewModel<OnboardingVideoViewModel.OnboardingVideoViewState, OnboardingVideoViewModel.NavigationEvent>() {

    override fun createInitialState(): OnboardingVideoViewState {
        return OnboardingVideoViewState(
            currentItemIndex = 0,
            items = emptyList(),
            showSubscriptionScreen = false
        )
    }

    init {
        viewModelScope.launch {
            // The items replace the empty list. The current index stays at 0, so the first item is
            // current as soon as the items arrive.
            val (items, needSubCheck) = getVideoItemsUseCase()
            updateState {
                it.copy(
                    items = items,
                )
            }
            // The collection runs in its own coroutine because collect does not return while the
            // flow keeps emitting, and the start event and tracking settings below would otherwise
            // wait on it. When the flag is false, showSubscriptionScreen stays false.
            if (needSubCheck) {
                // The subscription screen is offered at the end only to users without a subscription
                viewModelScope.launch {
                    // Follows the subscription state, so subscriptions that load later still count.
                    checkHasSubscriptionUseCase().collect { hasSub ->
                        updateState {
                            it.copy(
                                showSubscriptionScreen = !hasSub
                            )
                        }
                    }
                }
            }
            logEvent("video_onb_start", analyticsAdapter.analyticsManager)
            analyticsAdapter.analyticsManager.applySettings(
                TrackingSettings("onboarding_id", "2")
            )
        }
    }

    fun onItemSelected(index: Int) {
        viewModelScope.launch {
            // The show event uses the item at the new index. An out-of-range index, such as 5 with
            // three items, gives a null currentItem, and no event is logged.
            updateState { oldState ->
                oldState.copy(currentItemIndex = index).also { newState ->
                    newState.currentItem?.let { item ->
                        logEvent("${item.analyticName}_screen_show", analyticsAdapter.analyticsManager)
                    }
                }
            }
        }
    }

    fun onNextButtonClicked() {
        viewModelScope.launch {
            viewState.value.currentItem?.let { item ->
                logEvent("${item.analyticName}_screen_done", analyticsAdapter.analyticsManager)
            }
            // With three items, index 2 is last. With no items, lastIndex is -1, so index 0 is
            // never last and NavigateToNextItem is sent.
            if (viewState.value.isLastItem) {
                viewModelScope.launch {
                    // This reads the latest subscription emission. If none has arrived yet, the
                    // flag is still false and the user goes to the main screen.
                    if (!viewState.value.showSubscriptionScreen) {
                        sendAction(NavigationEvent.NavigateToMainScreen)
                        logEvent("video_onb_done", analyticsAdapter.analyticsManager)
                    } else {
                        val subscriptionScreen = getInitialSubscriptionScreenUseCase()
                        sendAction(
                            NavigationEvent.NavigateToSubscriptionScreen(
                                subscriptionScreen = subscriptionScreen
                            )
                        )
                        logEvent("video_onb_done", analyticsAdapter.analyticsManager)
                    }
                }
            } else {
                // Nothing here changes the index. It moves only when onItemSelected is called with
                // the new position.
                sendAction(NavigationEvent.NavigateToNextItem)
            }
        }
    }

    data class OnboardingVideoViewState(
        val currentItemIndex: Int,
        val items: List<VideoItem>,
        val showSubscriptionScreen: Boolean
    ) : ViewState {
        /**
         * These values are computed when the state is built, so each copy made in updateState
         * recomputes them from its own index and items.
         */
        val isLastItem: Boolean = currentItemIndex == items.lastIndex
        val isNotFirstItem: Boolean = currentItemIndex != 0
        val isFirstItem: Boolean = currentItemIndex == 0
        val currentItem: VideoItem? = items.getOrNull(currentItemIndex)
        @StringRes
        val buttonTextRes: Int = if (isFirstItem) {
            R.string.onboarding_video_lets_start
        } else {
            R.string.onboarding_video_continue
        }
    }

    /**
     * These are one-off events sent through sendAction; they are not part of the view state.
     */
    sealed class NavigationEvent : ViewAction {
        object NavigateToNextItem : NavigationEvent()
        object NavigateToMainScreen : NavigationEvent()
        data class NavigateToSubscriptionScreen(val subscriptionScreen: SubscriptionScreen) :
            NavigationEvent()
    }
}
