package com.cyridex.feature_dataset_collection.presentation.viewmodels;

import androidx.recyclerview.widget.r_2;

import analytics.AnalyticsAdapter;

import com.cyridex.lib_base.BaseViewModel;

import extensions.KotlinExtensions;

import intrinsics.Intrinsics;

import state.ViewAction;
import state.ViewState;

import usecases.SaveDatasetCollectionPermissionGrantedUseCase;
import usecases.SaveDatasetCollectionPermissionRequestShownUseCase;

/**
 * Exposes a single idle state and emits close or dismiss actions; the permission outcome is
 * recorded through the two save use cases.
 */
public final class DatasetPermissionViewModel extends BaseViewModel {
    public final AnalyticsAdapter analyticsAdapter;
    public final SaveDatasetCollectionPermissionGrantedUseCase saveMelsaTroPermissionGrantedUseCase;
    public final SaveDatasetCollectionPermissionRequestShownUseCase saveMelsaTroPermissionRequestShownUseCase;

    public static abstract class DatasetPermissionAction implements ViewAction {

        public static final class CloseAction extends DatasetPermissionAction {
            /**
             * Tells the screen whether the user granted the permission when the dialog closes.
             */
            public final boolean success;

            public CloseAction(boolean success) {
                this.success = success;
            }

            @Override
            public final boolean equals(Object obj) {
                // Equal when it is the same instance or another CloseAction with the same success
                // flag.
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

            @Override
            public final int hashCode() {
                // Returns 1 for true and 0 for false, so instances equal under equals always hash
                // the same.
                boolean value = this.success;
                int hash = value ? 1 : 0;
                if (hash != 0) {
                    hash = 1;
                }
                return hash;
            }

            @Override
            public final String toString() {
                return r_2.h(android.support.v4.media.a_2.i("CloseAction(success="), this.success, ')');
            }
        }

        public static final class DismissAction extends DatasetPermissionAction {
            /**
             * Stateless action, so one shared instance serves every dismissal.
             */
            public static final DatasetPermissionAction.DismissAction instance = new DatasetPermissionAction.DismissAction();
        }
    }

    public static final class IdleState implements ViewState {
        /**
         * Stateless, so one shared instance serves as the initial state.
         */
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

    public final void close(boolean success) {
        // Runs the close work in the view model scope, so it is cancelled if the view model is
        // cleared before it finishes.
        KotlinExtensions.launch(KotlinExtensions.getViewModelScope(this), null, null, new DatasetPermissionViewModel$close$1(this, success, null), 3);
    }
}
