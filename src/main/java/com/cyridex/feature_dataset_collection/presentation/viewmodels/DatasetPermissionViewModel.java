/*
 * Backs the dataset permission dialog with a view model whose only state is IdleState. Allow and
 * decline both go through close, which launches closeDatasetPermission in the view model's
 * coroutine scope with this view model and a success flag. The privacy button instead logs an
 * analytics event and sends DismissAction to the screen. The analytics adapter and the two save
 * use cases are public fields, and the close routine receives the whole view model.
 */
package com.cyridex.feature_dataset_collection.presentation.viewmodels;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsAdapter;

import app.analytics.event.AnalyticsEvent;

import com.cyridex.lib_base.BaseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mvi.ViewAction;
import mvi.ViewState;

import usecases.SaveDatasetCollectionPermissionGrantedUseCase;
import usecases.SaveDatasetCollectionPermissionRequestShownUseCase;

public final class DatasetPermissionViewModel extends BaseViewModel<ViewState, DatasetPermissionViewModel.DatasetPermissionAction> {
    public final AnalyticsAdapter analyticsAdapter;
    public final SaveDatasetCollectionPermissionGrantedUseCase saveMelsaTroPermissionGrantedUseCase;
    public final SaveDatasetCollectionPermissionRequestShownUseCase saveMelsaTroPermissionRequestShownUseCase;

    public static abstract class DatasetPermissionAction implements ViewAction {

        /**
         * Value-style action holding one success flag; two instances are equal exactly when their
         * flags match.
         */
        public static final class CloseAction extends DatasetPermissionAction {
            public final boolean success;

            public CloseAction(boolean success) {
                this.success = success;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof DatasetPermissionAction.CloseAction)) {
                        return false;
                    }
                    if (this.success != ((DatasetPermissionAction.CloseAction) obj).success) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * True hashes to 1 and false to 0, which stays consistent with equals, since equals
             * compares only success.
             */
            @Override
            public final int hashCode() {
                boolean value = this.success;
                int hash = value ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }
                return hash;
            }

            @Override
            public final String toString() {
                return "CloseAction(success=" + this.success + ')';
            }
        }

        /**
         * Has no equals override, so it is shared through instance and compared by identity.
         */
        public static final class DismissAction extends DatasetPermissionAction {
            public static final DatasetPermissionAction.DismissAction instance = new DatasetPermissionAction.DismissAction();
        }
    }

    /**
     * The single stateless view state; no other state type appears in this view model.
     */
    public static final class IdleState implements ViewState {
        public static final IdleState instance = new IdleState();
    }

    public DatasetPermissionViewModel(AnalyticsAdapter analyticsAdapter, SaveDatasetCollectionPermissionGrantedUseCase saveMelsaTroPermissionGrantedUseCase, SaveDatasetCollectionPermissionRequestShownUseCase saveMelsaTroPermissionRequestShownUseCase) {
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        Intrinsics.checkNotNullParameter(saveMelsaTroPermissionGrantedUseCase, "saveMelsaTroPermissionGrantedUseCase");
        Intrinsics.checkNotNullParameter(saveMelsaTroPermissionRequestShownUseCase, "saveMelsaTroPermissionRequestShownUseCase");
        this.analyticsAdapter = analyticsAdapter;
        this.saveMelsaTroPermissionGrantedUseCase = saveMelsaTroPermissionGrantedUseCase;
        this.saveMelsaTroPermissionRequestShownUseCase = saveMelsaTroPermissionRequestShownUseCase;
    }

    @Override // com.cyridex.lib_base.BaseViewModel
    public final ViewState createInitialState() {
        return IdleState.instance;
    }

    /**
     * The coroutine is tied to viewModelScope, so it is cancelled when the view model is cleared;
     * this call returns at once without waiting for it.
     */
    public final void close(boolean success) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CloseDatasetPermissionKt.closeDatasetPermission(this, success, continuation));
    }

    public final void onAllowClicked() {
        // Allow and decline differ only in the flag they pass to close.
        close(true);
    }

    public final void onDeclineClicked() {
        close(false);
    }

    /**
     * The privacy button leaves the dialog open: it only logs and asks the screen to show the
     * policy.
     */
    public final void onPrivacyClicked() {
        // The event records result privacy under the dialog close event name, even though the
        // dialog stays open.
        AnalyticsEvent event = new AnalyticsEvent("dataset_dialog_close");
        event.addProperty("result", "privacy");
        analyticsAdapter.analyticsManager.trackEvent(event);
        // DismissAction is the shared singleton, so every privacy click sends the same object.
        sendAction(DatasetPermissionAction.DismissAction.instance);
    }
}
