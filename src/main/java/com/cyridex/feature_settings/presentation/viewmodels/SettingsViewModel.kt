/*
 * Backs the settings screen: it holds a ViewState with the app version and the data-collection
 * switch's visibility and checked flag, and emits SettingsAction events for the UI to handle. It
 * starts with the switch hidden and unchecked, then a coroutine in init asks the two check use
 * cases and updates the state. Most click handlers map one-to-one to an action, while rate and
 * share log an analytics event first. Toggling the switch saves the new value, reports it through
 * the analytics adapter, then updates the state.
 */
package com.cyridex.feature_settings.presentation.viewmodels

import analytics.SettingsAnalyticsAdapter
import androidx.lifecycle.viewModelScope
import app.analytics.event.logEvent
import com.cyridex.lib_base.BaseViewModel
import kotlinx.coroutines.launch
import provider.ClientVersionProvider
import usecases.CheckDatasetCollectionEnabledUseCase
import usecases.CheckDatasetCollectionPermissionGrantedUseCase
import usecases.SaveDatasetCollectionPermissionGrantedUseCase

class SettingsViewModel(
    private val settingsAnalyticsAdapter: SettingsAnalyticsAdapter,
    private val versionProvider: ClientVersionProvider,
    private val checkMelsaTroEnabledUseCase: CheckDatasetCollectionEnabledUseCase,
    private val checkMelsaTroPermissionGrantedUseCase: CheckDatasetCollectionPermissionGrantedUseCase,
    private val saveMelsaTroPermissionGrantedUseCase: SaveDatasetCollectionPermissionGrantedUseCase,
) : BaseViewModel<SettingsViewModel.ViewState, SettingsViewModel.SettingsAction>() {

    /**
     * The switch starts hidden and unchecked until the init coroutine replaces both flags; only
     * the version is read up front.
     */
    override fun createInitialState() = ViewState(
        appVersion = versionProvider.getVersion(),
        melsaTroSwitchVisible = false,
        melsaTroSwitchChecked = false
    )

    init {
        viewModelScope.launch {
            // The permission-granted result drives the checked flag, and the enabled result drives
            // visibility.
            val melsaTroEnabled = checkMelsaTroPermissionGrantedUseCase()
            val melsaTroVisible = checkMelsaTroEnabledUseCase()

            updateState {
                it.copy(
                    melsaTroSwitchVisible = melsaTroVisible,
                    melsaTroSwitchChecked = melsaTroEnabled
                )
            }
        }
    }

    fun onFaqYoloClicked() = sendAction(SettingsAction.OpenYoloTutorial)

    fun onFaqCeClicked() = sendAction(SettingsAction.OpenCeTutorial)

    fun onCountWithUsClicked() = sendAction(SettingsAction.OpenCountWithUs)

    fun onRateAppClicked() {
        logEvent("settings_rate_app_tap", settingsAnalyticsAdapter.analyticsManager)
        sendAction(SettingsAction.RateApp)
    }

    fun onShareAppClicked() {
        logEvent("settings_share_app_tap", settingsAnalyticsAdapter.analyticsManager)
        sendAction(SettingsAction.ShareApp)
    }

    fun onContactUsClicked() = sendAction(SettingsAction.Support)

    fun onPrivacyPolicyClicked() = sendAction(SettingsAction.PrivacyPolicy)

    fun onTermsOfUseClicked() = sendAction(SettingsAction.TermsOfUse)

    /**
     * Only asks the UI for the permission dialog; the state changes later, through
     * onDataCollectionSwitchToggled.
     */
    fun onDataCollectionSwitchClicked() {
        viewModelScope.launch {
            sendAction(SettingsAction.ShowMelsaTroPermissionDialog)
        }
    }

    fun onDataCollectionSwitchToggled(value: Boolean) {
        viewModelScope.launch {
            // Skips unchanged values, so toggled(true) while already checked saves nothing and
            // sends no event.
            if (viewState.value.melsaTroSwitchChecked == value) return@launch

            // Save first and only then analytics will be sent
            saveMelsaTroPermissionGrantedUseCase(value)
            settingsAnalyticsAdapter.sendMelsaTroSwitched(value)
            // Runs only after the save returns, so a throwing save leaves the switch at its old
            // value.
            updateState {
                it.copy(melsaTroSwitchChecked = value)
            }
        }
    }

    data class ViewState(
        val appVersion: String,
        val melsaTroSwitchVisible: Boolean,
        val melsaTroSwitchChecked: Boolean,
    ) : mvi.ViewState

    /**
     * One-off events; each carries no data, so the UI decides what each one opens.
     */
    sealed class SettingsAction : mvi.ViewAction {
        data object OpenYoloTutorial : SettingsAction()
        data object OpenCeTutorial : SettingsAction()
        data object OpenCountWithUs : SettingsAction()
        data object Support : SettingsAction()
        data object RateApp : SettingsAction()
        data object ShareApp : SettingsAction()
        data object PrivacyPolicy : SettingsAction()
        data object TermsOfUse : SettingsAction()
        data object ShowMelsaTroPermissionDialog : SettingsAction()
    }
}
