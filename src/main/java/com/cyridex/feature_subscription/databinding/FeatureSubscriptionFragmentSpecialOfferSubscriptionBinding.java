/*
 * Binds the special-offer subscription screen, a ConstraintLayout root with price, savings and
 * "less than" texts, a purchase button, a skip button and legal texts. Either inflate overload
 * builds a detached tree and passes it to bind. bind requires thirteen children, found in a fixed
 * order, and throws on the first one missing. Seven are kept as fields; the advantage layout,
 * renewal notice, divider, Lottie icon, save gradient and special-offer title must exist but are
 * not exposed.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton gotItButton;

    public final MaterialTextView lessThenTextView;

    public final TextView priceTextView;

    /**
     * The simple and slider subscription bindings type the policy and terms fields as
     * MaterialButton, but here both are MaterialTextView, so shared code cannot treat them as one
     * type.
     */
    public final MaterialTextView privacyPolicyTextView;

    public final MaterialTextView saveTextView;

    public final ImageButton skipButton;

    public final MaterialTextView termsOfUseTextView;

    /**
     * Stores the views as given, without checks; bind is the path that validates them against the
     * layout.
     */
    public FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding(ConstraintLayout rootView, 
            MaterialButton gotItButton, MaterialTextView lessThenTextView, TextView priceTextView,
            MaterialTextView privacyPolicyTextView, MaterialTextView saveTextView,
            ImageButton skipButton, MaterialTextView termsOfUseTextView) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.lessThenTextView = lessThenTextView;
        this.priceTextView = priceTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.saveTextView = saveTextView;
        this.skipButton = skipButton;
        this.termsOfUseTextView = termsOfUseTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding inflate(
            LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind. Attaching is done
        // separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(
                R.layout.feature_subscription_fragment_special_offer_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding bind(View rootView) {
        int id;
        // Every lookup sets id first, so a break out of this block carries the id of the absent
        // view. For example, if the Lottie icon is missing, five lookups pass, id is
        // R.id.lottieViewIconCount, and the exception names that resource.
        missingId: {
            id = R.id.advantageLayout;
            LinearLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
            if (advantageLayout == null) {
                break missingId;
            }
            id = R.id.autoRenewableCancelAnyTimeTextView;
            TextView autoRenewableCancelAnyTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoRenewableCancelAnyTimeTextView == null) {
                break missingId;
            }
            // Found as a plain View, so any view type with this id satisfies the check; the same
            // holds for saveGradientView.
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.gotItButton;
            MaterialButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }
            id = R.id.lessThenTextView;
            MaterialTextView lessThenTextView = ViewBindings.findChildViewById(rootView, id);
            if (lessThenTextView == null) {
                break missingId;
            }
            id = R.id.lottieViewIconCount;
            LottieAnimationView lottieViewIconCount = ViewBindings.findChildViewById(rootView, id);
            if (lottieViewIconCount == null) {
                break missingId;
            }
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }
            id = R.id.privacyPolicyTextView;
            MaterialTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }
            id = R.id.saveGradientView;
            View saveGradientView = ViewBindings.findChildViewById(rootView, id);
            if (saveGradientView == null) {
                break missingId;
            }
            id = R.id.saveTextView;
            MaterialTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveTextView == null) {
                break missingId;
            }
            id = R.id.skipButton;
            ImageButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.specialOfferTextView;
            MaterialTextView specialOfferTextView = ViewBindings.findChildViewById(rootView, id);
            if (specialOfferTextView == null) {
                break missingId;
            }
            id = R.id.termsOfUseTextView;
            MaterialTextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUseTextView == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout; otherwise bind throws ClassCastException
            // after all thirteen lookups have succeeded.
            return new FeatureSubscriptionFragmentSpecialOfferSubscriptionBinding(
                    (ConstraintLayout) rootView, gotItButton, lessThenTextView, priceTextView,
                    privacyPolicyTextView, saveTextView, skipButton, termsOfUseTextView);
        }
        // getResourceName gives the package:type/entry form of the missing id for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
