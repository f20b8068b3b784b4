/*
 * Binds the slider subscription screen, a ConstraintLayout root with two ViewPager2 carousels,
 * week and year plan radio buttons, a best-offer button, a trial switch, and purchase, skip and
 * legal-link controls. Both inflate overloads produce a detached tree and hand it to bind, which
 * is also the entry point for an existing view. bind searches for thirteen children in a fixed
 * order and throws on the first one missing. Eleven are kept as fields; the auto-renewal text and
 * the subscription radio group only have to be present.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureSubscriptionFragmentSliderSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton bestOfferView;

    public final ViewPager2 feedbackViewPager;

    public final MaterialButton gotItButton;

    public final TextView noPaymentsTextView;

    /**
     * Typed MaterialButton here despite its name, as is termsOfUseTextView.
     */
    public final MaterialButton privacyPolicyTextView;

    public final ViewPager2 promoImageViewPager;

    public final ImageButton skipButton;

    public final MaterialButton termsOfUseTextView;

    public final SwitchCompat trialSwitch;

    /**
     * Both plan buttons are found by searching from the root, not from the subscription group, so
     * bind does not depend on where in the tree they sit.
     */
    public final MaterialRadioButton weekSubscriptionButton;

    public final MaterialRadioButton yearSubscriptionButton;

    public FeatureSubscriptionFragmentSliderSubscriptionBinding(ConstraintLayout rootView, 
            MaterialButton bestOfferView, ViewPager2 feedbackViewPager, MaterialButton gotItButton,
            TextView noPaymentsTextView, MaterialButton privacyPolicyTextView,
            ViewPager2 promoImageViewPager, ImageButton skipButton,
            MaterialButton termsOfUseTextView, SwitchCompat trialSwitch,
            MaterialRadioButton weekSubscriptionButton,
            MaterialRadioButton yearSubscriptionButton) {
        this.rootView = rootView;
        this.bestOfferView = bestOfferView;
        this.feedbackViewPager = feedbackViewPager;
        this.gotItButton = gotItButton;
        this.noPaymentsTextView = noPaymentsTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.promoImageViewPager = promoImageViewPager;
        this.skipButton = skipButton;
        this.termsOfUseTextView = termsOfUseTextView;
        this.trialSwitch = trialSwitch;
        this.weekSubscriptionButton = weekSubscriptionButton;
        this.yearSubscriptionButton = yearSubscriptionButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionFragmentSliderSubscriptionBinding inflate(
            LayoutInflater inflater) {
        // Without a parent, the inflated root carries no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionFragmentSliderSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root, which bind
        // needs. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.feature_subscription_fragment_slider_subscription,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureSubscriptionFragmentSliderSubscriptionBinding bind(View rootView) {
        int id;
        // The labeled block gives one shared error path: a null lookup breaks out past the return,
        // leaving id set to the view that was sought. For example, if the radio group is missing,
        // eight lookups pass, id stays R.id.subscriptionGroup, and the thrown message names that
        // resource; no later lookup runs.
        missingId: {
            id = R.id.autoRenewableTextView;
            TextView autoRenewableTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewableTextView == null) {
                break missingId;
            }
            id = R.id.bestOfferView;
            MaterialButton bestOfferView = ViewBindings.findChildViewById(rootView, id);
            if (bestOfferView == null) {
                break missingId;
            }
            id = R.id.feedbackViewPager;
            ViewPager2 feedbackViewPager = ViewBindings.findChildViewById(rootView, id);
            if (feedbackViewPager == null) {
                break missingId;
            }
            id = R.id.gotItButton;
            MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }
            id = R.id.noPaymentsTextView;
            TextView noPaymentsTextView = ViewBindings.findChildViewById(rootView, id);
            if (noPaymentsTextView == null) {
                break missingId;
            }
            id = R.id.privacyPolicyTextView;
            MaterialButton privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }
            id = R.id.promoImageViewPager;
            ViewPager2 promoImageViewPager = ViewBindings.findChildViewById(rootView, id);
            if (promoImageViewPager == null) {
                break missingId;
            }
            id = R.id.skipButton;
            ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            // Required for bind to succeed but not stored, so callers who need the group itself
            // must look it up from the root.
            id = R.id.subscriptionGroup;
            RadioGroup subscriptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionGroup == null) {
                break missingId;
            }
            id = R.id.termsOfUseTextView;
            MaterialButton termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseTextView == null) {
                break missingId;
            }
            id = R.id.trialSwitch;
            SwitchCompat trialSwitch = ViewBindings.findChildViewById(rootView, id);
            if (trialSwitch == null) {
                break missingId;
            }
            id = R.id.weekSubscriptionButton;
            MaterialRadioButton weekSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (weekSubscriptionButton == null) {
                break missingId;
            }
            id = R.id.yearSubscriptionButton;
            MaterialRadioButton yearSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (yearSubscriptionButton == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Another root type throws
            // ClassCastException even when every child was found.
            return new FeatureSubscriptionFragmentSliderSubscriptionBinding(
                    (ConstraintLayout) rootView, bestOfferView, feedbackViewPager, gotItButton,
                    noPaymentsTextView, privacyPolicyTextView, promoImageViewPager, skipButton,
                    termsOfUseTextView, trialSwitch, weekSubscriptionButton,
                    yearSubscriptionButton);
        }
        // The resource name, in package:type/entry form, makes the message identify the missing
        // view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
