/*
 * Routes one click to one of eight screen handlers chosen by mode, casting the held fragment to
 * the class that mode needs. Branches fetch a view model and then send it an action or call one of
 * its methods; the sort dialog also dismisses itself. Only the current-batch branch reads state,
 * and it may send nothing, because sharing needs both a batch and its content. Every mode from 7
 * upward reaches the survey branch.
 */
package app.screen.args;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyridex.feature_main_screen.domain.models.BatchContent;
import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.feature_main_screen.presentation.fragments.CurrentBatchFragment;
import com.cyridex.feature_main_screen.presentation.fragments.dialogs.SortModeDialogFragment;
import com.cyridex.feature_main_screen.presentation.models.SortMode;
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel;
import com.cyridex.feature_onboarding.presentation.fragments.BaseOnboardingFragment;
import com.cyridex.feature_onboarding.presentation.fragments.WelcomeFragment;
import com.cyridex.feature_onboarding.presentation.fragments.question.BaseQuestionFragment;
import com.cyridex.feature_rate_result.presentation.CustomRateDialog;
import com.cyridex.feature_settings.presentation.fragments.SettingsFragment;
import com.cyridex.feature_settings.presentation.viewmodels.SettingsViewModel;
import com.cyridex.feature_subscription.presentation.fragments.SimpleSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel;
import com.cyridex.feature_survey_dialog.presentation.fragments.SurveyDialogFragment;

import app.analytics.event.AnalyticsEvent;
import kotlin.Pair;
import rate.RateViewModel;

/**
 * The mode is used to distinct different anonymous objects.
 * 0 - CurrentBatchFragment
 * 1 - SortModeDialogFragment
 * 2 - WelcomeFragment
 * 3 - BaseQuestionFragment
 * 4 - CustomRateDialog
 * 5 - SettingsFragment
 * 6 - SimpleSubscriptionFragment
 * 7 - SurveyDialogFragment
 */
public final class ShareClickListener implements View.OnClickListener{

    /**
     * Typed as Fragment, so each branch casts down; a mismatched mode and fragment throws
     * ClassCastException at click time.
     */
    public final Fragment fragment;
    public final int mode;

    public ShareClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                CurrentBatchViewModel model = ((CurrentBatchFragment) fragment).getViewModel();
                CurrentBatchViewModel.State value = (CurrentBatchViewModel.State) model.getState().getValue();
                // The share tap is recorded even when nothing is shared afterwards.
                model.analytics.trackEvent("doc_share_tap");
                ContentItem.Batch batch = value.batchItem;
                // Both batchItem and its content are checked; if either is null, no Share action
                // is sent.
                if (batch != null) {
                    BatchContent content = batch.content;
                    if (content != null) {
                        model.sendAction(new CurrentBatchViewModel.Action.Share(content));
                    }
                }
                break;
            }
            case 1: {
                SortModeDialogFragment dialog = (SortModeDialogFragment) fragment;
                // This branch always picks DATE; selectMode is applied to the dialog before the
                // result is passed on.
                SortMode sortMode = SortMode.DATE;
                dialog.selectMode(sortMode);
                // Passes the dialog, its tag, and a Pair keyed by that tag with the chosen
                // SortMode to G0, and only then dismisses.
                a1.c.G0(dialog, "SortModeDialogFragment", jf.d_2.J(new Pair<>("SortModeDialogFragment", sortMode)));
                dialog.dismiss();
                break;
            }
            case 2: {
                WelcomeFragment welcomeFragment = (WelcomeFragment) fragment;
                welcomeFragment.getViewModel().onNextClick(welcomeFragment.screen);
                break;
            }
            case 3: {
                // Declared as BaseOnboardingFragment so that getViewModel and getScreen resolve
                // there, but the cast still requires a BaseQuestionFragment.
                BaseOnboardingFragment questionFragment = (BaseQuestionFragment) fragment;
                questionFragment.getViewModel().onNextClick(questionFragment.getScreen());
                break;
            }
            case 4: {
                CustomRateDialog dialog = (CustomRateDialog) fragment;
                RateViewModel viewModel = (RateViewModel) dialog.viewModelDelegate.getValue();
                // The close event is logged before close(false) runs.
                viewModel.analytics.tracker.logEvent(new AnalyticsEvent("rate_counting_close"));
                viewModel.close(false);
                break;
            }
            case 5: {
                SettingsViewModel model = ((SettingsFragment) fragment).getSettingsViewModel();
                androidx.activity.k_2.k("settings_share_app_tap", model.analytics.tracker);
                model.sendAction(SettingsViewModel.Action.ShareApp.INSTANCE);
                break;
            }
            case 6: {
                SimpleSubscriptionFragment subscriptionFragment = (SimpleSubscriptionFragment) fragment;
                ((SimpleSubscriptionViewModel) subscriptionFragment.viewModelDelegate.getValue()).purchase(subscriptionFragment.W());
                break;
            }
            // Reached by mode 7 and by any value not listed above.
            default:
                ((SurveyDialogFragment) fragment).getSurveyViewModel().onRateClick();
        }
    }
}
