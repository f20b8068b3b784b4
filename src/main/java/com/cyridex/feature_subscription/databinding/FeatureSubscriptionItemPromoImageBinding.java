/*
 * Binds the promo image item, whose layout root is itself an ImageView. inflate builds it
 * detached, and bind wraps it without searching for children.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

public final class FeatureSubscriptionItemPromoImageBinding implements ViewBinding {
    public final ImageView rootView;

    public final ImageView promoImageView;

    public FeatureSubscriptionItemPromoImageBinding(ImageView rootView, ImageView promoImageView) {
        this.rootView = rootView;
        this.promoImageView = promoImageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionItemPromoImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionItemPromoImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_subscription_item_promo_image, parent, false);
        // addView needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureSubscriptionItemPromoImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the image view itself, so no child lookup is needed. A root of another type
        // throws ClassCastException here.
        ImageView promoImageView = (ImageView) rootView;

        // Both fields refer to the same ImageView, so rootView and promoImageView are
        // interchangeable.
        return new FeatureSubscriptionItemPromoImageBinding(promoImageView, promoImageView);
    }
}
