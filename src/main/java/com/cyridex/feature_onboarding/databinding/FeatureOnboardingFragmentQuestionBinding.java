/*
 * Binds the onboarding question screen's layout to typed fields for the answer description,
 * answers list, continue button, small icon and title. bind walks eight child ids in order and
 * builds the binding only if all are found. Otherwise it throws a NullPointerException whose
 * message names the first missing id. The two guidelines and the large icon are required but not
 * kept.
 */
package com.cyridex.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureOnboardingFragmentQuestionBinding implements ViewBinding {
    public final TextView answerDescriptionTextView;
    /**
     * Only a reference; the binding does not set any adapter or layout manager on it.
     */
    public final RecyclerView answersRecyclerView;
    public final MaterialButton continueButton;
    public final ImageView iconSmallImageView;
    public final TextView titleTextView;
    public final ConstraintLayout rootView;

    public FeatureOnboardingFragmentQuestionBinding(ConstraintLayout rootView, TextView answerDescriptionTextView, RecyclerView answersRecyclerView, MaterialButton continueButton, ImageView iconSmallImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.answerDescriptionTextView = answerDescriptionTextView;
        this.answersRecyclerView = answersRecyclerView;
        this.continueButton = continueButton;
        this.iconSmallImageView = iconSmallImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FeatureOnboardingFragmentQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FeatureOnboardingFragmentQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root, not parent, so bind always receives
        // the screen's own root.
        View root = inflater.inflate(R.layout.feature_onboarding_fragment_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureOnboardingFragmentQuestionBinding bind(View rootView) {
        // i is updated before each lookup. For example, if smallIconGuideline is absent, the last
        // assignment before failing was R.id.smallIconGuideline and the throw reports that name.
        int i = R.id.answerDescriptionTextView;
        TextView answerDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.answerDescriptionTextView);
        if (answerDescriptionTextView != null) {
            i = R.id.answersRecyclerView;
            RecyclerView answersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.answersRecyclerView);
            if (answersRecyclerView != null) {
                i = R.id.bigIconGuideline;
                // Presence check only for the big icon guideline; nothing is stored.
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.bigIconGuideline)) != null) {
                    i = R.id.continueButton;
                    MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
                    if (continueButton != null) {
                        i = R.id.iconImageView;
                        // The large icon must exist, but only iconSmallImageView is kept as a
                        // field.
                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView)) != null) {
                            i = R.id.iconSmallImageView;
                            ImageView iconSmallImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconSmallImageView);
                            if (iconSmallImageView != null) {
                                i = R.id.smallIconGuideline;
                                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.smallIconGuideline)) != null) {
                                    i = R.id.titleTextView;
                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
                                    if (titleTextView != null) {
                                        // Reached only after all eight lookups pass, and the root
                                        // must be a ConstraintLayout for the cast to succeed.
                                        return new FeatureOnboardingFragmentQuestionBinding((ConstraintLayout) rootView, answerDescriptionTextView, answersRecyclerView, continueButton, iconSmallImageView, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException signals a layout that lacks a required view, and
        // getResourceName gives the readable id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
