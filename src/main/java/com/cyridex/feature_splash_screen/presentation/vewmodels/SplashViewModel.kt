/*
 * Drives the splash screen. On creation it fetches config and logs a first-launch event. Once the
 * splash animation ends, it logs a start event and emits one navigation action, to either the main
 * screen or an onboarding destination. State stays Idle throughout, and the only output is the
 * action passed to the base class's sendAction.
 */
package com.cyridex.feature_splash_screen.presentation.vewmodels

import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import com.cyridex.lib_base.BaseViewModel
import kotlinx.coroutines.launch
import app.main.callbacks.FlagCheck
import app.analytics.event.logEvent
import mvi.ViewAction
import mvi.ViewState
import analytics.AnalyticsAdapter as SplashAnalyticsAdapter
import startup.CheckFirstAppStartUseCase
import startup.FetchConfigUseCase
import startup.GetOnboardingNavIdUseCase

class SplashViewModel(
    private val fetchConfigUseCase: FetchConfigUseCase,
    private val checkMainScreenReachedUseCase: FlagCheck,
    private val checkFirstAppStartUseCase: CheckFirstAppStartUseCase,
    private val getOnboardingNavIdUseCase: GetOnboardingNavIdUseCase,
    private val splashAnalyticsAdapter: SplashAnalyticsAdapter,
) : BaseViewModel<ViewState, SplashViewModel.NavigationAction>() {
    init {
        // The config fetch and first-start check run in their own coroutine, and nothing in
        // onSplashAnimationEnded waits for it.
        viewModelScope.launch {
            fetchConfigUseCase()

            if (checkFirstAppStartUseCase()) {
                logEvent("First_app_launch", splashAnalyticsAdapter.analyticsManager)
            }
        }
    }

    override fun createInitialState(): ViewState = Idle

    fun onSplashAnimationEnded() {
        viewModelScope.launch {
            logEvent("Splash_start", splashAnalyticsAdapter.analyticsManager)

            // A true flag sends the user straight to the main screen; otherwise the onboarding use
            // case supplies the destination id.
            if (checkMainScreenReachedUseCase()) {
                sendAction(NavigationAction.NavigateToMainScreen)
            } else {
                val navId = getOnboardingNavIdUseCase()
                sendAction(NavigationAction.NavigateToOnboardingAction(navId))
            }
        }
    }

    sealed class NavigationAction : ViewAction {
        object NavigateToMainScreen : NavigationAction()
        data class NavigateToOnboardingAction(@IdRes val navId: Int) : NavigationAction()
    }

    object Idle : ViewState
}
