package com.cyridex.feature_settings.presentation.viewmodels

import analytics.SettingsAnalyticsAdapter
import androidx.lifecycle.viewModelScope
import com.cyridex.lib_base.BaseViewModel
import dataset.CheckDatasetCollectionEnabledUseCase
import dataset.CheckDatasetCollectionPermissionGrantedUseCase
import dataset.SaveDatasetCollectionPermissionGrantedUseCase
import kotlinx.coroutines.launch
import version.ClientVersionProvider

class SettingsViewModel(
    private val settingsAnalyticsAdapter: SettingsAnalyticsAdapter,
    private val versionProvider: ClientVersionProvider,
    private val checkMelsaTroEnabledUseCase: CheckDatasetCollectionEnabledUseCase,
    private val checkMelsaTroPermissionGrantedUseCase: CheckDatasetCollectionPermissionGrantedUseCase,
    private val saveMelsaTroPermissionGrantedUseCase: SaveDatasetCollectionPermissionGrantedUseCase,
) : BaseViewModel<ViewState, UiEvent>() {

    /**
     * Starts hidden and unchecked until the init coroutine has read both dataset flags, so the
     * switch never shows a guessed value.
     */
    override fun createInitialState() = ViewState(
        appVersion = versionProvider.getAppVersion(),
        melsaTroSwitchVisible = false,
        melsaTroSwitchChecked = false
    )

    init {
        viewModelScope.launch {
            // The stored permission decides whether the switch is checked, while the enabled check
            // below decides whether it is visible at all.
            val melsaTroEnabled = checkMelsaTroPermissionGrantedUseCase()
            val melsaTroVisible = checkMelsaTroEnabledUseCase()

            updateState {
                copy(
                    melsaTroSwitchVisible = melsaTroVisible,
                    melsaTroSwitchChecked = melsaTroEnabled
                )
            }
        }
    }

    /**
     * Only emits an event; the switch state changes later, in onDataCollectionSwitchToggled.
     */
    fun onDataCollectionSwitchTryOn() {
        viewModelScope.launch {
            sendAction(UiEvent.MelsaTroTryOn)
        }
    }

    fun onDataCollectionSwitchToggled(value: Boolean) {
        viewModelScope.launch {
            // Skips work when the switch already shows this value, so a repeated toggle saves
            // nothing and sends no analytics event.
            if (viewState.value.melsaTroSwitchChecked == value) return@launch

            // Save first and only then analytics will be sent
            saveMelsaTroPermissionGrantedUseCase(value)
            settingsAnalyticsAdapter.sendMelsaTroSwitched(value)
            updateState {
                // The state changes only after the save and the analytics call return, so the
                // checked flag follows what was stored.
                copy(melsaTroSwitchChecked = value)
            }
        }
    }

    data class ViewState(
        val appVersion: String,
        val melsaTroSwitchVisible: Boolean,
        val melsaTroSwitchChecked: Boolean,
    ) : mvi.ViewState

    sealed class UiEvent : mvi.ViewAction {
        data object OpenSubscription : UiEvent()
        data object RestorePurchases : UiEvent()
        data object ContactSupport : UiEvent()
        data object RateApp : UiEvent()
        data object ShareApp : UiEvent()
        data object OpenPrivacyPolicy : UiEvent()
        data object OpenTermsOfUse : UiEvent()
        data object OpenLanguage : UiEvent()
        data object MelsaTroTryOn : UiEvent()
    }
}
