/*
 * Routes one view click to a screen-specific handler chosen by an integer mode fixed at
 * construction, and casts the target to the type that mode expects. Most branches fetch the
 * target's view model and then either call one of its click methods or send it a singleton action,
 * some of them after recording a named event. Pairing mode with target is the caller's job: a
 * target of the wrong class for its mode throws ClassCastException only when the click happens,
 * not when the listener is built. Any mode outside 0 to 9 falls to the player track-selection
 * branch.
 */
package app.screen.args;

import android.view.View;

import com.cyridex.feature_main_screen.presentation.fragments.CurrentBatchFragment;
import com.cyridex.feature_main_screen.presentation.fragments.dialogs.MoveDialogFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel;
import com.cyridex.feature_main_screen.presentation.viewmodels.MoveDialogViewModel;
import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment;
import com.cyridex.feature_object_detection.presentation.fragments.RemoveSelectedBoxDialog;
import com.cyridex.feature_object_detection.presentation.views.CorrectionTooltipView;
import com.cyridex.feature_onboarding.presentation.fragments.PrivacyPolicyFragment;
import com.cyridex.feature_onboarding_video.presentation.fragments.OnboardingVideoFragment;
import com.cyridex.feature_onboarding_video.presentation.viewmodels.OnboardingVideoViewModel;
import com.cyridex.feature_settings.presentation.fragments.SettingsFragment;
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel;
import com.cyridex.feature_subscription.presentation.fragments.SliderSubscriptionFragment;
import com.cyridex.feature_survey_dialog.presentation.fragments.SurveyDialogFragment;
import com.cyridex.feature_survey_dialog.presentation.viewmodels.SurveyViewModel;
import com.countthis.count.things.counting.template.counter.R;

import kotlin.Pair;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - CurrentBatchFragment
 * 1 -  MoveDialogFragment
 * 2 - DetectionFragment
 * 3 - RemoveSelectedBoxDialog
 * 4 - CorrectionTooltipView
 * 5 - PrivacyPolicyFragment
 * 6 - OnboardingVideoFragment
 * 7 - SettingsFragment
 * 8 - SliderSubscriptionFragment
 * 9 - SurveyDialogFragment
 * other - player track selection adapter
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Held as Object so one listener class can serve unrelated screens; each branch of onClick
     * casts it to its own type.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; the class comment lists the target type each value needs.
     */
    public final int mode;

    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                CurrentBatchViewModel model = ((CurrentBatchFragment) target).getViewModel();
                // The tap event is recorded first and the Delete action is sent after it; the
                // settings and survey branches below keep the same order.
                model.analytics.trackEvent("doc_delete_tap");
                model.sendAction(CurrentBatchViewModel.Action.Delete.INSTANCE);
                break;
            }
            case 1: {
                MoveDialogFragment dialog = (MoveDialogFragment) target;
                ((MoveDialogViewModel) dialog.viewModelDelegate.getValue()).onCancelClick();
                break;
            }
            case 2:
                ((DetectionFragment) target).onCloseClick();
                break;
            case 3: {
                RemoveSelectedBoxDialog dialog = (RemoveSelectedBoxDialog) target;
                // Passes the dialog, its tag, and a Pair that uses the same tag string as its key
                // with the value 0 to G0, and only then dismisses the dialog.
                a1.c.G0(dialog, "RemoveSelectedBoxDialog", jf.d_2.J(new Pair<>("RemoveSelectedBoxDialog", 0)));
                dialog.dismiss();
                break;
            }
            case 4: {
                di.l_2 listener = ((CorrectionTooltipView) target).onActionClick;
                // onActionClick may be null, and in that case the click is ignored instead of
                // throwing.
                if (listener != null) {
                    listener.invoke(0);
                }
                break;
            }
            case 5: {
                PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) target;
                // The fragment's screen field is handed to onNextClick, the same pattern the
                // welcome and question branches use in ShareClickListener.
                fragment.getViewModel().onNextClick(fragment.screen);
                break;
            }
            case 6: {
                OnboardingVideoFragment fragment = (OnboardingVideoFragment) target;
                ((OnboardingVideoViewModel) fragment.viewModelDelegate.getValue()).onContinueClick();
                break;
            }
            case 7: {
                SettingsViewModel model = ((SettingsFragment) target).getSettingsViewModel();
                // k_2.k receives the event name and the view model's tracker before the RateApp
                // action is sent.
                androidx.activity.k_2.k("settings_rate_app_tap", model.analytics.tracker);
                model.sendAction(SettingsViewModel.Action.RateApp.INSTANCE);
                break;
            }
            case 8:
                ((SliderSubscriptionFragment) target).getViewModel().onSkipClick();
                break;
            case 9: {
                SurveyViewModel model = ((SurveyDialogFragment) target).getSurveyViewModel();
                model.analytics.logEvent("survey_dialog_later");
                model.sendAction(SurveyViewModel.Action.RemindLater.INSTANCE);
                break;
            }
            default: {
                // In the default branch the target must be the player track-selection adapter; its
                // enclosing control view, this$0$, supplies the player field h0 and the other
                // fields used below.
                com.google.android.exoplayer2.ui.d_2.a_2 adapter = (com.google.android.exoplayer2.ui.d_2.a_2) target;
                com.google.android.exoplayer2.w_2 player = adapter.this$0$.h0;
                // With no player in h0 the whole branch is skipped: parameters, label and B0 are
                // all left untouched.
                if (player != null) {
                    wc.l_2 parameters = player.S();
                    // The new parameters are derived from the player's current ones read just
                    // above and written back to the same player through h0.
                    adapter.this$0$.h0.T(parameters.a().b(1).g(1).a());
                    com.google.android.exoplayer2.ui.d_2 controlView = adapter.this$0$;
                    com.google.android.exoplayer2.ui.d_2.g_2 settingsAdapter = controlView.z0;
                    String autoText = controlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the settings adapter's e array takes the exo_track_selection_auto
                    // string, which is read from the control view's resources so it follows the
                    // current locale.
                    settingsAdapter.e[1] = autoText;
                    adapter.this$0$.B0.dismiss();
                }
                break;
            }
        }
    }
}
