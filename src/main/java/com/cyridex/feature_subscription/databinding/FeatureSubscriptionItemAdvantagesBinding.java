/*
 * Binds the advantages list item, whose root is a FrameLayout with no child views exposed. Both
 * inflate overloads create a detached root and pass it to bind, which performs no child lookups.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

public final class FeatureSubscriptionItemAdvantagesBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FeatureSubscriptionItemAdvantagesBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionItemAdvantagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionItemAdvantagesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_subscription_item_advantages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the bindings that search for children, this one only rejects a null root with a
     * NullPointerException naming rootView, then casts it. A root that is not a FrameLayout throws
     * ClassCastException.
     */
    public static FeatureSubscriptionItemAdvantagesBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FeatureSubscriptionItemAdvantagesBinding((FrameLayout) rootView);
    }
}
