/*
 * Binds the onboarding privacy policy screen's layout to typed fields, keeping only the continue
 * button and description text. bind checks five children in order: continue button, description,
 * guideline, icon and title. It throws naming the first one absent, and the last three must exist
 * but are not stored.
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

public final class FeatureOnboardingFragmentPrivacyPolicyBinding implements ViewBinding {
    public final MaterialButton continueButton;
    public final TextView descriptionTextView;
    public final ConstraintLayout rootView;

    public FeatureOnboardingFragmentPrivacyPolicyBinding(ConstraintLayout rootView, MaterialButton continueButton, TextView descriptionTextView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FeatureOnboardingFragmentPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FeatureOnboardingFragmentPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind needs, and
        // addView attaches it afterwards when requested.
        View root = inflater.inflate(R.layout.feature_onboarding_fragment_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureOnboardingFragmentPrivacyPolicyBinding bind(View rootView) {
        // i always holds the id currently being looked up, so the message at the throw names the
        // failing view.
        int i = R.id.continueButton;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
        if (continueButton != null) {
            i = R.id.descriptionTextView;
            TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
            if (descriptionTextView != null) {
                i = R.id.guideline;
                // The guideline, icon and title are presence checks only; the binding keeps no
                // reference to them.
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline)) != null) {
                    i = R.id.iconImageView;
                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView)) != null) {
                        i = R.id.titleTextView;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView)) != null) {
                            // The cast requires the inflated root to be a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new FeatureOnboardingFragmentPrivacyPolicyBinding((ConstraintLayout) rootView, continueButton, descriptionTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
