/*
 * Turns the survey dialog's three button clicks into analytics events and MVI actions, with a
 * state type that carries no data and an action hierarchy that does. The survey and skip clicks
 * each pass the whole view model to a static launch helper. The later click is handled inline: it
 * records an event on the analytics adapter, then emits DismissAction through the inherited
 * sendAction. The two use cases and the adapter are set once in the constructor and held in public
 * final fields.
 */
package com.cyridex.feature_survey_dialog.presentation.viewmodels;

import android.net.Uri;

import com.cyridex.lib_base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;


import mvi.ViewAction;
import mvi.ViewState;

import surveydomain.GetSurveyLinkUseCase;
import surveydomain.SaveSurveyDialogConsumedUseCase;

import analytics.AnalyticsAdapter;

public final class SurveyViewModel extends BaseViewModel<SurveyViewModel.EmptyState, SurveyViewModel.SurveyAction> {
    public final SaveSurveyDialogConsumedUseCase saveSurveyDialogConsumedUseCase;
    public final GetSurveyLinkUseCase getSurveyLinkUseCase;
    public final AnalyticsAdapter analyticsAdapter;

    public SurveyViewModel(
            SaveSurveyDialogConsumedUseCase saveSurveyDialogConsumedUseCase,
            GetSurveyLinkUseCase getSurveyLinkUseCase,
            AnalyticsAdapter analyticsAdapter
    ) {
        this.saveSurveyDialogConsumedUseCase = saveSurveyDialogConsumedUseCase;
        this.getSurveyLinkUseCase = getSurveyLinkUseCase;
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final EmptyState createInitialState() { return EmptyState.INSTANCE; }

    public final void onSurveyButtonClick() {
        // Delegates with this view model as the only argument; unlike onLaterButtonClick, no event
        // is tracked in this method itself.
        SurveyViewModelOpenSurveyKt.launchOpenSurvey(this);
    }

    public final void onSkipButtonClick() {
        SurveyViewModelSkipKt.launchSkipSurvey(this);
    }

    /**
     * Closes the dialog for now; the survey is not marked consumed, so it may show again.
     */
    public final void onLaterButtonClick() {
        // The event is recorded first, then DismissAction is sent; neither use case is called on
        // this path.
        analyticsAdapter.trackEvent("survey_dialog_later");
        sendAction(SurveyAction.DismissAction.INSTANCE);
    }

    // MVI action variants
    public static abstract class SurveyAction implements ViewAction {
        public static final class ShowSurveyAction extends SurveyAction {
            /**
             * Equality, hash code and text of the action all derive from this one value.
             */
            public final Uri uri;

            public ShowSurveyAction(Uri uri) {
                this.uri = uri;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof ShowSurveyAction)) return false;
                ShowSurveyAction other = (ShowSurveyAction) obj;
                // Intrinsics.areEqual compares with equals and counts two null uris as equal, so
                // actions built from equal but distinct Uri objects are equal.
                return Intrinsics.areEqual(this.uri, other.uri);
            }

            @Override
            public final int hashCode() {
                return this.uri.hashCode();
            }

            @Override
            public final String toString() {
                // Gives ShowSurveyAction(uri=…) with the Uri's own toString in place of the dots.
                return "ShowSurveyAction(uri=" + this.uri + ')';
            }
        }

        public static final class DismissAction extends SurveyAction {
            /**
             * No equals override, so comparison is by identity; compare against INSTANCE or test
             * with instanceof, since a separately constructed DismissAction would not equal it.
             */
            public static final DismissAction INSTANCE = new DismissAction();
        }

        public static final class OpenSurveyAction extends SurveyAction {
            /**
             * Same identity-only equality as DismissAction, so INSTANCE is the value to send and
             * compare against.
             */
            public static final OpenSurveyAction INSTANCE = new OpenSurveyAction();
        }
    }

    public static final class EmptyState implements ViewState {
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
