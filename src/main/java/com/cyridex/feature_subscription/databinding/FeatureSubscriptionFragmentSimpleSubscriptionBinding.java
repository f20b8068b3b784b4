/*
 * Binds the simple subscription screen layout, a ConstraintLayout root holding purchase, skip,
 * legal-link and trial-toggle controls. Callers get the tree from either inflate overload or bind
 * an existing view, and both paths end in bind. bind looks up nine children in a fixed order and
 * fails on the first one absent. Seven of those children are stored as final fields; the advantage
 * layout and the auto-renewal text only have to be present.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureSubscriptionFragmentSimpleSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton gotItButton;

    public final TextView prefixPriceTextView;

    public final TextView priceTextView;

    /**
     * Named like a text view but typed MaterialButton, as is termsOfUseTextView, so both are
     * buttons in this layout.
     */
    public final MaterialButton privacyPolicyTextView;

    public final ImageButton skipButton;

    public final MaterialButton termsOfUseTextView;

    public final SwitchCompat trialSwitch;

    public FeatureSubscriptionFragmentSimpleSubscriptionBinding(ConstraintLayout rootView, 
            MaterialButton gotItButton, TextView prefixPriceTextView, TextView priceTextView,
            MaterialButton privacyPolicyTextView, ImageButton skipButton,
            MaterialButton termsOfUseTextView, SwitchCompat trialSwitch) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.prefixPriceTextView = prefixPriceTextView;
        this.priceTextView = priceTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.skipButton = skipButton;
        this.termsOfUseTextView = termsOfUseTextView;
        this.trialSwitch = trialSwitch;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionFragmentSimpleSubscriptionBinding inflate(
            LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionFragmentSimpleSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than parent.
        // Attaching, when requested, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.feature_subscription_fragment_simple_subscription,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureSubscriptionFragmentSimpleSubscriptionBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a break leaves this block, id names
        // the view that was missing. For example, with no skip button present, the five earlier
        // lookups succeed, id is R.id.skipButton, and the message ends in that id's resource name.
        missingId: {
            id = R.id.advantageLayout;
            LinearLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
            if (advantageLayout == null) {
                break missingId;
            }
            id = R.id.autoRenewableTextView;
            TextView autoRenewableTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewableTextView == null) {
                break missingId;
            }
            id = R.id.gotItButton;
            MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }
            id = R.id.prefixPriceTextView;
            TextView prefixPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (prefixPriceTextView == null) {
                break missingId;
            }
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }
            id = R.id.privacyPolicyTextView;
            MaterialButton privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }
            id = R.id.skipButton;
            ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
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

            // The cast assumes the layout root is a ConstraintLayout. Any other root type makes
            // bind throw ClassCastException after all lookups have succeeded.
            return new FeatureSubscriptionFragmentSimpleSubscriptionBinding(
                    (ConstraintLayout) rootView, gotItButton, prefixPriceTextView, priceTextView,
                    privacyPolicyTextView, skipButton, termsOfUseTextView, trialSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
