/*
 * Binds an answer item whose layout root is itself a MaterialButton, so rootButton and
 * answerButton are the same view. bind does no child lookups, only a null check and a cast.
 */
package com.cyridex.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FeatureOnboardingItemAnswerBinding implements ViewBinding {
    public final MaterialButton answerButton;
    /**
     * Same object as answerButton; getRoot returns it.
     */
    public final MaterialButton rootButton;

    public FeatureOnboardingItemAnswerBinding(MaterialButton rootButton, MaterialButton answerButton) {
        this.rootButton = rootButton;
        this.answerButton = answerButton;
    }

    @Override
    public View getRoot() {
        return this.rootButton;
    }

    public static FeatureOnboardingItemAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FeatureOnboardingItemAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that the inflated button, not parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.feature_onboarding_item_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureOnboardingItemAnswerBinding bind(View rootView) {
        if (rootView != null) {
            // A root that is not a MaterialButton throws ClassCastException here.
            MaterialButton materialButton = (MaterialButton) rootView;
            return new FeatureOnboardingItemAnswerBinding(materialButton, materialButton);
        }
        // A null rootView fails with the parameter name as the message.
        throw new NullPointerException("rootView");
    }
}
