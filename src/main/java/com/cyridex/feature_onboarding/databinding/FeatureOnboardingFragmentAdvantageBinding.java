/*
 * Binds the onboarding advantage screen's inflated layout to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up each required child in a fixed order. bind either
 * constructs the binding or throws, naming the first child it could not find. The guideline and
 * line are only checked for presence and not kept, while guidelineTopMdl is looked up by the
 * constructor instead.
 */
package com.cyridex.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureOnboardingFragmentAdvantageBinding implements ViewBinding {
    public final MaterialButton continueButton;
    public final TextView descriptionTextView;
    public final ImageView primaryColumnImageView;
    public final ImageView secondaryColumnImageView;
    public final TextView statsTextView;
    public final TextView titleTextView;
    /**
     * Filled by the constructor's own findViewById call rather than by bind, so it is null when
     * the layout has no view with that id.
     */
    public final Guideline guidelineTopMdl;
    public final ConstraintLayout rootView;

    public FeatureOnboardingFragmentAdvantageBinding(ConstraintLayout rootView, MaterialButton continueButton, TextView descriptionTextView, ImageView primaryColumnImageView, ImageView secondaryColumnImageView, TextView statsTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
        this.primaryColumnImageView = primaryColumnImageView;
        this.secondaryColumnImageView = secondaryColumnImageView;
        this.statsTextView = statsTextView;
        this.titleTextView = titleTextView;
        // View.findViewById searches from rootView including rootView itself, unlike the
        // child-only lookups in bind.
        this.guidelineTopMdl = rootView.findViewById(R.id.guidelineTopMdl);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FeatureOnboardingFragmentAdvantageBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FeatureOnboardingFragmentAdvantageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, so
        // bind gets the right view. Attachment, when asked for, is done by addView afterwards.
        View root = inflater.inflate(R.layout.feature_onboarding_fragment_advantage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureOnboardingFragmentAdvantageBinding bind(View rootView) {
        // i tracks the id being checked, so a failed lookup leaves that id for the exception. For
        // example, if descriptionTextView is missing, i holds R.id.descriptionTextView when the
        // throw runs.
        int i = R.id.continueButton;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
        if (continueButton != null) {
            i = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
            if (descriptionTextView != null) {
                i = R.id.guideline;
                // Presence check only; the result is discarded and no field holds it.
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline)) != null) {
                    i = R.id.line;
                    if (ViewBindings.findChildViewById(rootView, R.id.line) != null) {
                        i = R.id.primaryColumnImageView;
                        ImageView primaryColumnImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.primaryColumnImageView);
                        if (primaryColumnImageView != null) {
                            i = R.id.secondaryColumnImageView;
                            ImageView secondaryColumnImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.secondaryColumnImageView);
                            if (secondaryColumnImageView != null) {
                                i = R.id.statsTextView;
                                TextView statsTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.statsTextView);
                                if (statsTextView != null) {
                                    i = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                                    if (titleTextView != null) {
                                        // Reached only when all eight lookups succeed, and the
                                        // cast requires the layout root to be a ConstraintLayout.
                                        return new FeatureOnboardingFragmentAdvantageBinding((ConstraintLayout) rootView, continueButton, descriptionTextView, primaryColumnImageView, secondaryColumnImageView, statsTextView, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
