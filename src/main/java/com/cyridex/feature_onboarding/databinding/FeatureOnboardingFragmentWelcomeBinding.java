/*
 * Binds the onboarding welcome screen's layout, keeping only its root and continue button. bind
 * still requires four more children to exist: description, guideline, icon and title. It checks
 * them in order and throws with the name of the first one missing, so a layout that drops any of
 * them fails at bind time rather than later.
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

public final class FeatureOnboardingFragmentWelcomeBinding implements ViewBinding {
    public final MaterialButton continueButton;
    public final ConstraintLayout rootView;

    /**
     * Takes the root already cast to ConstraintLayout by bind and does no lookups of its own.
     */
    public FeatureOnboardingFragmentWelcomeBinding(ConstraintLayout rootView, MaterialButton continueButton) {
        this.rootView = rootView;
        this.continueButton = continueButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FeatureOnboardingFragmentWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FeatureOnboardingFragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Without attaching, inflate returns the new root itself, which is what bind expects, and
        // addView attaches it when asked.
        View root = inflater.inflate(R.layout.feature_onboarding_fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureOnboardingFragmentWelcomeBinding bind(View rootView) {
        // Each assignment to i precedes its lookup so the final throw names the id that failed.
        // For example, a missing icon leaves i as R.id.iconImageView.
        int i = R.id.continueButton;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continueButton);
        if (continueButton != null) {
            i = R.id.descriptionTextView;
            // Only the continue button is stored; these later lookups just confirm the views
            // exist.
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView)) != null) {
                i = R.id.guideline;
                if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline)) != null) {
                    i = R.id.iconImageView;
                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView)) != null) {
                        i = R.id.titleTextView;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView)) != null) {
                            return new FeatureOnboardingFragmentWelcomeBinding((ConstraintLayout) rootView, continueButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
