/*
 * Turns a rating-bar change into an analytics event: it pulls the view model and detection class
 * from the dialog, tracks a submit event with the rating and category, then marks the rating as
 * submitted on the view model.
 */
package app.ratedialog;

import android.widget.RatingBar;

import com.cyridex.feature_rate_result.presentation.CustomRateDialog;

import ei.f_2;

import rateresult.RateViewModel;

import app.analytics.event.AnalyticsEvent;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final CustomRateDialog dialog;

    public RatingChangeListener(CustomRateDialog customRateDialog) {
        this.dialog = customRateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        CustomRateDialog customRateDialog = this.dialog;
        RateViewModel rateViewModel = (RateViewModel) customRateDialog.viewModelDelegate.getValue();
        String detectionClass = ((CustomRateDialogArgs) customRateDialog.argsDelegate.getValue()).detectionClass;
        // These getClass calls only force a NullPointerException if the view model or its adapter
        // is null.
        rateViewModel.getClass();
        f_2.f(detectionClass, "detectionClass");
        rateViewModel.analyticsAdapter.getClass();
        AnalyticsEvent analyticsEvent = new AnalyticsEvent("rate_counting_submit");
        // The cast truncates, so 3.5 stars is sent as "3".
        String valueOf = String.valueOf((int) rating);
        AnalyticsEvent.putProperty(analyticsEvent, "rate", valueOf);
        AnalyticsEvent.putProperty(analyticsEvent, "category", detectionClass);
        rateViewModel.analyticsAdapter.analytics.trackEvent(analyticsEvent);
        rateViewModel.setRateSubmitted(true);
    }
}
